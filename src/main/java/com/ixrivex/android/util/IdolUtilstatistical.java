/*
 * Turns app actions into analytics events. Each event method reduces its arguments, mostly domain
 * objects from the apis package, to a flat list of property names and values. It then passes that
 * list with a fixed event name to the private send helper, which builds a text map, logs it and
 * calls ReportApi.mtaRequst. Small null-tolerant helpers pull ids, titles and star fields, so a
 * missing object only drops its properties instead of throwing. getsnsNewtype and getsnsFilterfrom
 * derive coded ints from feed items and filter labels, and the playback events join one shared
 * base property list with per-event extras. Apart from the lazily created instance, nothing is
 * kept between calls, and the event methods may be called in any order.
 */
package com.ixrivex.android.util;

import android.content.Context;
import android.text.TextUtils;

import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolGame;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.PlayUrl;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarcombinationInfoAcountstatusItem;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.apis.bean.UserFollow;
import com.ixrivex.android.apis.bean.instagram.Instagram;
import com.ixrivex.android.apis.bean.twitter.Twitter;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Statistics events of the app. Each method gathers the event's properties as text and hands them to
 * {@link ReportApi#mtaRequst(Map, String)} under the event's name. A failure while gathering is only
 * logged; callers never see it.
 */
public class IdolUtilstatistical {
    /**
     * Log tag for the line send writes before each report, so every event can be followed in the
     * log together with its full property map.
     */
    private static final String TAG = "IdolUtilstatistical";

    /** Translate events: what the tap did. */
    public static final int TRANSLATE_STATE_CLICK_TRANSLATE = 1;//点击翻译
    public static final int TRANSLATE_STATE_CLICK_ORI = 2;//点击查看原文
    /** Translate events: whether the translation came from the cache. */
    public static final int TRANSLATE_STATE_CACHE = 1;//有缓存
    public static final int TRANSLATE_STATE_CACHE_NO = 0;//无缓存

    /** Where the star page was entered from (sensorEnterStarPage). */
    public static final int FIRST_FOLLOW_STAR_SEARCH = 1;//首次关注明星搜索
    public static final int STAR_TAB_FOLLOW_ADD = 2;//明星tab添加关注
    public static final int ME_TAB_FOLLOW_ADD = 3;//我的tab添加关注
    public static final int STAR_TAB_FOLLOW_ADD_SEARCH = 4;//明星tab添加关注-搜索
    public static final int ME_TAB_FOLLOW_ADD_SEARCH = 5;//我的tab添加关注-搜索

    /** sns_newtype values (getsnsNewtype). */
    public static final int SNS_NEWTYPE_OTHER = 0;
    /**
     * Return values of getsnsNewtype. SNS_NEWTYPE_OTHER, 0, also covers null items, unknown types
     * and feed items whose platform payload is missing.
     */
    public static final int SNS_NEWTYPE_TEXT = 1;//文字
    public static final int SNS_NEWTYPE_PHOTO = 2;//图片
    public static final int SNS_NEWTYPE_VIDEO = 3;//视频
    public static final int SNS_NEWTYPE_REPOST = 4;//转发

    /** sns_filter_from values (getsnsFilterfrom). */
    public static final int SNS_FILTER_ALL = 0;
    /**
     * Return values of getsnsFilterfrom, which initUpSnsFilter sends as sns_filter_from.
     * SNS_FILTER_ALL, 0, also stands for an empty or unrecognised label.
     */
    public static final int SNS_FILTER_WEIBO = 1;
    public static final int SNS_FILTER_INS = 2;
    public static final int SNS_FILTER_TWITTER = 3;

    /**
     * Created on the first call to getInstance. Every method here is static and reads no instance
     * field, so the instance holds no data of its own.
     */
    private static IdolUtilstatistical instance;

    private IdolUtilstatistical() {
    }

    /**
     * Synchronized on the class, so two threads arriving together on first use cannot both see
     * null and each create an instance.
     */
    public static synchronized IdolUtilstatistical getInstance() {
        if (instance == null) {
            instance = new IdolUtilstatistical();
        }
        return instance;
    }

    // ---------------------------------------------------------------- helpers

    /** Sends the event; pairs are key, value, key, value...; null values are left out. */
    private static void send(String event, Object... pairs) {
        // The whole build-log-report sequence sits in one try block. An exception from formatting
        // a value, from the logger or from ReportApi is printed and swallowed, so statistics never
        // interrupt the caller's flow.
        try {
            // A HashMap keeps no order and only one value per key. If a key appears twice in
            // pairs, the later value silently replaces the earlier one.
            Map<String, String> params = new HashMap<>();
            // Steps by two and runs only while a full pair remains, so a trailing key without a
            // value is ignored. Example: with pairs a,1,b,null,c, i=0 keeps a="1", i=2 skips b
            // because its value is null, then 4+1<5 fails and c is dropped, leaving {a=1}.
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                // A null key or a null value drops the whole pair. This is how the null-safe
                // helpers below leave out the properties of missing objects. Zero and false are
                // not null, so they are always sent.
                if (pairs[i] != null && pairs[i + 1] != null) {
                    // String.valueOf gives the boxed value's Java text: 12 becomes "12", 2.5f
                    // becomes "2.5" and true becomes "true". An int and a long with the same value
                    // produce the same text.
                    params.put(String.valueOf(pairs[i]), String.valueOf(pairs[i + 1]));
                }
            }
            // Logged before the request, so the property map is visible even when mtaRequst
            // throws.
            Logger.LOG(TAG, "event " + event + " " + params);
            // Reached even when params is empty, so events sent without pairs still report their
            // name.
            ReportApi.mtaRequst(params, event);
        } catch (Exception e) {
            // Only the stack trace is printed; the event is neither retried nor rethrown.
            e.printStackTrace();
        }
    }

    private static Object sid(StarInfoListItem star) {
        // Returns whatever getSid gives, typed as Object so it passes straight into send's varargs
        // and is turned into text there. A null star yields null, and send then omits star_id.
        return star == null ? null : star.getSid();
    }

    private static String sname(StarInfoListItem star) {
        // Null-safe name lookup paired with sid; a null star drops star_name together with
        // star_id.
        return star == null ? null : star.getName();
    }

    private static String id(MainFoundsocialDetailItem item) {
        // The id, type, title and star helpers from here on share one rule: a null object gives
        // null, so send drops the key and the caller never hits a NullPointerException.
        return item == null ? null : item.get_id();
    }

    private static String type(MainFoundsocialDetailItem item) {
        // Raw type string of the feed item, sent as sns_type. getsnsNewtype derives the coded kind
        // from this same string.
        return item == null ? null : item.getType();
    }

    private static String id(IdolsubscribeDetail detail) {
        // Selected over the other id helpers by the declared type of the argument at the call
        // site; it supplies subscribe_id.
        return detail == null ? null : detail.get_id();
    }

    private static String title(IdolsubscribeDetail detail) {
        // Subscription title for subscribe_title; a null detail drops the key.
        return detail == null ? null : detail.getTitle();
    }

    private static String id(QuanziNew quanzi) {
        // Circle id, sent as qz_id by most theme events.
        return quanzi == null ? null : quanzi.get_id();
    }

    private static String title(QuanziNew quanzi) {
        // Circle title, sent as qz_title; a null circle drops it.
        return quanzi == null ? null : quanzi.getTitle();
    }

    private static String id(QuanziHuatiMessage message) {
        // Message id, sent as message_id by the theme events.
        return message == null ? null : message.get_id();
    }

    private static String id(StarPlanSingleResponse plan) {
        // Plan id, sent as plan_id by the plan_detail family of events.
        return plan == null ? null : plan.get_id();
    }

    private static StarInfoListItem star(StarPlanSingleResponse plan) {
        // Returns the star nested in the plan so that the plan events can run it through sid and
        // sname. A null plan gives a null star, and both star keys drop.
        return plan == null ? null : plan.getStarinfo();
    }

    private static StarInfoListItem star(StarPlanNews news) {
        // Same for news: a null news item, or one whose getStarinfo is null, leaves out star_id
        // and star_name.
        return news == null ? null : news.getStarinfo();
    }

    private static String url(PlayUrl playUrl) {
        // Play URL text for play_url in the playback events; a null PlayUrl drops the key.
        return playUrl == null ? null : playUrl.getUrl();
    }

    /**
     * Reads the stored user id through the application context. Any exception ends in null, which
     * send would drop as a value.
     */
    private static String userId() {
        try {
            return UserParamSharedPreference.getInstance().getUserId(com.ixrivex.android.application.IdolApplication.getContext());
        } catch (Exception e) {
            return null;
        }
    }

    private static boolean hasPics(Object[] pics) {
        // True only for a non-null array with at least one element, so an empty picture array
        // counts the same as no pictures.
        return pics != null && pics.length > 0;
    }

    // ---------------------------------------------------------------- social (sns) feed

    /**
     * The kind of a social feed item for the statistics: 4 a repost on weibo, 3 a video, 2 photos,
     * 1 text only, 0 anything else (likes, follows, topics, ...).
     */
    public static int getsnsNewtype(MainFoundsocialDetailItem item) {
        // A null item or a null type returns 0 before any payload is read, so no getter is called
        // on missing data.
        if (item == null || item.getType() == null) {
            return SNS_NEWTYPE_OTHER;
        }
        String type = item.getType();
        // Type strings are compared case-insensitively with the item's own constants. The first
        // match decides which platform payload is read.
        if (MainFoundsocialDetailItem.TYPE_WEIBO_NEW.equalsIgnoreCase(type)) {
            Weibo weibo = item.getData_weibo_new();
            // For a weibo item only the weibo payload is read. If it is null the item counts as 0,
            // not as text.
            if (weibo == null) {
                return SNS_NEWTYPE_OTHER;
            }
            // Repost is tested first, so a repost that also carries pictures or a video still
            // counts as 4.
            if (weibo.getRetweeted_status() != null) {
                return SNS_NEWTYPE_REPOST;
            }
            // Video requires a page_info whose type equals "video" in any letter case. Any other
            // page_info type falls through to the picture check.
            if (weibo.getPage_info() != null && "video".equalsIgnoreCase(weibo.getPage_info().getType())) {
                return SNS_NEWTYPE_VIDEO;
            }
            // Pictures win over plain text. A weibo with a non-video page_info and no pictures
            // ends as 1.
            if (hasPics(weibo.getPics())) {
                return SNS_NEWTYPE_PHOTO;
            }
            // Nothing above matched, so the post counts as text only.
            return SNS_NEWTYPE_TEXT;
        }
        if (MainFoundsocialDetailItem.TYPE_INS_NEW.equalsIgnoreCase(type)) {
            Instagram ins = item.getData_ins_new();
            if (ins == null) {
                return SNS_NEWTYPE_OTHER;
            }
            // Instagram has no repost kind. Any non-null videos value makes the post 3, even when
            // images are also set.
            if (ins.getVideos() != null) {
                return SNS_NEWTYPE_VIDEO;
            }
            // Either a non-null images value or a non-empty mix_pics array counts as photos.
            // Unlike mix_pics, images is only tested for null.
            if (ins.getImages() != null || hasPics(ins.getMix_pics())) {
                return SNS_NEWTYPE_PHOTO;
            }
            return SNS_NEWTYPE_TEXT;
        }
        if (MainFoundsocialDetailItem.TYPE_TW_NEW.equalsIgnoreCase(type)) {
            Twitter tw = item.getData_tw_new();
            if (tw == null) {
                return SNS_NEWTYPE_OTHER;
            }
            // Twitter uses the same order: video first, then a non-empty images array, then text.
            if (tw.getVideo() != null) {
                return SNS_NEWTYPE_VIDEO;
            }
            if (hasPics(tw.getImages())) {
                return SNS_NEWTYPE_PHOTO;
            }
            return SNS_NEWTYPE_TEXT;
        }
        // Any other type, such as likes, follows or topics, is 0.
        return SNS_NEWTYPE_OTHER;
    }

    /**
     * The account filter chosen in the social filter dialog: 1 weibo, 2 INS, 3 Twitter, 0 all (no or
     * unknown choice). The labels are those set in HomepagesocialFragmentRecyclerView.delacountstatus.
     */
    public static int getsnsFilterfrom(StarcombinationInfoAcountstatusItem item) {
        // TextUtils.isEmpty treats null and "" alike, so both give 0, meaning all accounts.
        if (item == null || TextUtils.isEmpty(item.getType())) {
            return SNS_FILTER_ALL;
        }
        String type = item.getType();
        // Weibo matches the Chinese label exactly or the English word in any letter case. INS and
        // Twitter are matched only in any letter case.
        if ("微博".equals(type) || "weibo".equalsIgnoreCase(type)) {
            return SNS_FILTER_WEIBO;
        }
        if ("INS".equalsIgnoreCase(type)) {
            return SNS_FILTER_INS;
        }
        if ("Twitter".equalsIgnoreCase(type)) {
            return SNS_FILTER_TWITTER;
        }
        // Any other label falls back to 0, the same result as no choice at all.
        return SNS_FILTER_ALL;
    }

    public static void initUpSnsFilter(StarInfoListItem star, int snsFilterFrom, int screenName) {
        // Sends the chosen filter code and the screen. Both ints are always present, while the
        // star fields drop for a null star.
        send("sns_filter", "star_id", sid(star), "star_name", sname(star),
                "sns_filter_from", snsFilterFrom, "screen_name", screenName);
    }

    public static void sociaItemClick(MainFoundsocialDetailItem item, StarInfoListItem star, int from) {
        // Sends the feed item with both its raw type and its coded kind from getsnsNewtype; for
        // example, a weibo repost gives sns_newtype "4".
        send("sns_item_click", "sns_id", id(item), "sns_type", type(item), "sns_newtype", getsnsNewtype(item),
                "star_id", sid(star), "star_name", sname(star), "screen_name", from);
    }

    public static void sociaCommonItemClick(MainFoundsocialDetailItem item, StarInfoListItem star, int from) {
        // Same properties as sociaItemClick, but without sns_newtype, so the item's payload is
        // never inspected.
        send("sns_common_item_click", "sns_id", id(item), "sns_type", type(item),
                "star_id", sid(star), "star_name", sname(star), "screen_name", from);
    }

    /** action: 0 like, 1 cancel like (as passed by the callers). */
    public static void socialLikeClick(MainFoundsocialDetailItem item, StarInfoListItem star, int from, int action) {
        // like_action is sent exactly as passed; the 0 and 1 of the doc comment are not checked
        // here.
        send("sns_like_click", "sns_id", id(item), "sns_type", type(item), "sns_newtype", getsnsNewtype(item),
                "star_id", sid(star), "star_name", sname(star), "screen_name", from, "like_action", action);
    }

    public static void socialShareClick(MainFoundsocialDetailItem item, StarInfoListItem star, int from,
                                        int shareType, int platform) {
        // share_type and share_platform are caller codes sent as decimal text, next to the derived
        // sns_newtype.
        send("sns_share_click", "sns_id", id(item), "sns_type", type(item), "sns_newtype", getsnsNewtype(item),
                "star_id", sid(star), "star_name", sname(star), "screen_name", from,
                "share_type", shareType, "share_platform", platform);
    }

    public static void socialTranslate(MainFoundsocialDetailItem item, StarInfoListItem star, int from,
                                       int translateState, int translateCache) {
        // translateState takes the TRANSLATE_STATE_CLICK_ codes and translateCache the
        // TRANSLATE_STATE_CACHE codes. No sns_newtype is derived for this event.
        send("sns_translate", "sns_id", id(item), "sns_type", type(item), "star_id", sid(star),
                "star_name", sname(star), "screen_name", from, "translate_state", translateState,
                "translate_cache", translateCache);
    }

    public static void socialHotSearchClick(String snsId, StarInfoListItem star, String desc) {
        // Takes the feed id as a plain string rather than an item. A null desc drops hot_search
        // while the other keys stay.
        send("sns_hot_search_click", "sns_id", snsId, "star_id", sid(star), "star_name", sname(star),
                "hot_search", desc);
    }

    public static void socialHotTopicClick(String snsId, StarInfoListItem star, String cardTypeName) {
        // The star fields come from star, not from the feed item. A null cardTypeName drops
        // hot_topic.
        send("sns_hot_topic_click", "sns_id", snsId, "star_id", sid(star), "star_name", sname(star),
                "hot_topic", cardTypeName);
    }

    public static void socialTakeLookClick(String snsId, StarInfoListItem star, StarInfoListItem lookStar) {
        // Two stars are reduced separately through sid and sname: star fills the star_ keys and
        // lookStar the look_star_ keys, so either may be null on its own.
        send("sns_take_look_click", "sns_id", snsId, "star_id", sid(star), "star_name", sname(star),
                "look_star_id", sid(lookStar), "look_star_name", sname(lookStar));
    }

    public static void initUpsnsonlinerecordclick(StarInfoListItem star, int onlineStatus) {
        // online_status is an int, so it is always sent even when the star is null.
        send("sns_online_record_click", "star_id", sid(star), "star_name", sname(star),
                "online_status", onlineStatus);
    }

    public static void initUpMainFragmentstarsocialDetailcommentpraise(MainFoundsocialDetailItem item,
                                                                       StarInfoListItem star, int action) {
        // Comment praise reuses like_action with the caller's code; no sns_newtype is derived
        // here.
        send("sns_comment_praise", "sns_id", id(item), "sns_type", type(item), "star_id", sid(star),
                "star_name", sname(star), "like_action", action);
    }

    public static void initUpMainFragmentstarsocialStarList(StarInfoListItem star) {
        // Carries only the star pair, so with a null star the event goes out with an empty map.
        send("sns_star_list", "star_id", sid(star), "star_name", sname(star));
    }

    public static void initUpMainFragmentstarsocialStarView(String snsId, StarInfoListItem star) {
        // snsId is a plain string and drops only when null.
        send("sns_star_view", "sns_id", snsId, "star_id", sid(star), "star_name", sname(star));
    }

    public static void initUpMainFragmentstarsocialStarPost(int starId, String starName, int screenName,
                                                            int publishType, int result) {
        // Takes the star as a raw id and name instead of a StarInfoListItem. Only starName can be
        // null and dropped; the int codes are always sent.
        send("sns_star_post", "star_id", starId, "star_name", starName, "screen_name", screenName,
                "publish_type", publishType, "publish_result", result);
    }

    // ---------------------------------------------------------------- stars, follow, search

    /** action: 0 follow, 1 unfollow. */
    public static void initUpStarFollow(StarInfoListItem star, int action, int screenName) {
        // follow_action and screen_name are always sent; the star pair drops for a null star.
        send("star_follow", "star_id", sid(star), "star_name", sname(star), "follow_action", action,
                "screen_name", screenName);
    }

    public static void sensorEnterStarPage(int from) {
        // Only enter_from is sent, taking one of the FIRST_FOLLOW_STAR_SEARCH through
        // ME_TAB_FOLLOW_ADD_SEARCH codes.
        send("enter_star_page", "enter_from", from);
    }

    public static void initIdolHomepagenew(StarInfoListItem star, int tab) {
        // tab is the caller's tab code and is always present.
        send("idol_homepage_tab", "star_id", sid(star), "star_name", sname(star), "tab", tab);
    }

    /** result: 0 success, 1 failure; searchType as passed (e.g. 2 video, 6 news). */
    public static void initUpSearch(float costTime, int result, String key, int searchType, int page) {
        // costTime is a float and reaches the report in Java float text, e.g. 0.35f gives "0.35".
        // A null key drops search_key while the other four keys stay.
        send("search", "search_cost_time", costTime, "search_result", result, "search_key", key,
                "search_type", searchType, "search_page", page);
    }

    public static void initUpMainFragmentMainHomePageNewVoiceButton(StarInfoListItem star, int screenName, int action) {
        // voice_action and screen_name are caller ints sent as decimal text.
        send("star_voice_button", "star_id", sid(star), "star_name", sname(star), "screen_name", screenName,
                "voice_action", action);
    }

    public static void initUpFillsign(StarInfoListItem star, int from) {
        // fill_sign_from is the caller's origin code.
        send("fill_sign", "star_id", sid(star), "star_name", sname(star), "fill_sign_from", from);
    }

    public static void sensorIdolGuardianMainFillsign(int starId, int signType) {
        // Takes a raw star id rather than a star object, so no star name is sent.
        send("guardian_fill_sign", "star_id", starId, "fill_sign_type", signType);
    }

    public static void initUpUserAvatarClick(StarInfoListItem star) {
        // Only the star pair is sent; a null star gives an empty map.
        send("user_avatar_click", "star_id", sid(star), "star_name", sname(star));
    }

    public static void tripCardClick(String tripId, String action, int starId, String starName, int position) {
        // action here is a string sent as trip_action, unlike the int action codes elsewhere;
        // position is always sent.
        send("trip_card_click", "trip_id", tripId, "trip_action", action, "star_id", starId,
                "star_name", starName, "position", position);
    }

    // ---------------------------------------------------------------- personal page / VIP

    private static Object userPage(GetUserInfoDetailResponse user) {
        // Supplies user_id from the user's _id; a null user drops it.
        return user == null ? null : user.get_id();
    }

    private static int followCount(ArrayList<UserFollow> follows) {
        // A null list counts as 0, so follow_star_count is always sent, while the user keys can
        // drop.
        return follows == null ? 0 : follows.size();
    }

    public static void initUpMainPersonpage(GetUserInfoDetailResponse user, ArrayList<UserFollow> follows) {
        // nickname is read inline with the same null guard as userPage.
        send("personal_page", "user_id", userPage(user), "nickname", user == null ? null : user.getNickname(),
                "follow_star_count", followCount(follows));
    }

    public static void initUpUserVipMainPersonpageClick(GetUserInfoDetailResponse user, ArrayList<UserFollow> follows) {
        // Sends no nickname, only the id and the follow count.
        send("vip_personal_page_click", "user_id", userPage(user), "follow_star_count", followCount(follows));
    }

    public static void initUpUserVipMainPersonpageVisitorClick() {
        // No pairs: the event carries only its name and an empty property map.
        send("vip_personal_page_visitor_click");
    }

    public static void initUpUserVipLevelClick() {
        // Same empty-map form as the visitor click.
        send("vip_level_click");
    }

    public static void initUpUserVipMainHomepagepersonalRenewClick() {
        send("vip_personal_renew_click");
    }

    public static void initUpUserVipVideoAdClick() {
        // Name-only event with no properties.
        send("vip_video_ad_click");
    }

    public static void initUpUserVipFeedAdView(StarInfoListItem star) {
        // View and click of the feed ad carry the same star pair under different event names.
        send("vip_feed_ad_view", "star_id", sid(star), "star_name", sname(star));
    }

    public static void initUpUserVipFeedAdClick(StarInfoListItem star) {
        send("vip_feed_ad_click", "star_id", sid(star), "star_name", sname(star));
    }

    public static void initUpUserVipLiveNoticeClick(String tvId, String title, String programName) {
        // All three values are strings, and any null one is dropped on its own.
        send("vip_live_notice_click", "tv_id", tvId, "tv_title", title, "program_name", programName);
    }

    public static void sensorIdolPrivilegefeedAdclick() {
        send("privilege_feed_ad_click");
    }

    public static void sensorIdolSingleBuyPrivilegeGuardNumber(int cardNumber, float price, String starName, String from) {
        // price is a float and from a string sent as buy_from; cardNumber is always present.
        send("privilege_guard_single_buy", "card_number", cardNumber, "price", price, "star_name", starName,
                "buy_from", from);
    }

    public static void initVipPayPathPayOrderresultstatistical(String payType, String orderId, String result) {
        // pay_result is the caller's result text, sent next to the order id.
        send("vip_pay_order_result", "pay_type", payType, "order_id", orderId, "pay_result", result);
    }

    public static void sensorMybook() {
        // Name-only event.
        send("my_book_click");
    }

    /** Binds the statistics to the user who has just logged in. */
    public static void setSensorsDataOnLogin(Context context) {
        // Starts as null, so a failed read still sends the login event, just without user_id.
        String userid = null;
        try {
            // Uses the context it is given rather than the application context that userId()
            // reads.
            userid = UserParamSharedPreference.getInstance().getUserId(context);
        } catch (Exception e) {
            // The error is printed and execution continues to the send below.
            e.printStackTrace();
        }
        // Only reports a login event carrying the user id; nothing is set or stored here.
        send("login", "user_id", userid);
    }

    // ---------------------------------------------------------------- support / ranks

    public static void sensorPaySupport(int starId, String starName, float money, int from) {
        // money is a float, so 6.0f is sent as "6.0"; support_from is the caller's code.
        send("pay_support", "star_id", starId, "star_name", starName, "money", money, "support_from", from);
    }

    public static void sensorSupport(int starId, String starName, int coin, int from) {
        // The int and long overloads share this event name. The compiler picks the int one for an
        // int coin and the long one for a long, and equal values give the same text.
        send("support", "star_id", starId, "star_name", starName, "coin", coin, "support_from", from);
    }

    public static void sensorSupport(int starId, String starName, long coin, int from) {
        send("support", "star_id", starId, "star_name", starName, "coin", coin, "support_from", from);
    }

    public static void sensorStarRanking(int starId, String starName) {
        // The star is passed as a raw id and name; only a null starName is dropped.
        send("star_ranking", "star_id", starId, "star_name", starName);
    }

    public static void sensorRankingShare(int starId, String starName, int platform) {
        send("star_ranking_share", "star_id", starId, "star_name", starName, "share_platform", platform);
    }

    public static void sensorRankList(int starId, String starName, int fromScreen, String rankName) {
        // fromScreen goes out as screen_name, the key the other events use for their origin.
        send("rank_list", "star_id", starId, "star_name", starName, "screen_name", fromScreen, "rank_name", rankName);
    }

    public static void sensorRankShare(int starId, String starName, String dateType, String rankName, int platform) {
        // dateType and rankName are free strings, while platform is an int code.
        send("rank_share", "star_id", starId, "star_name", starName, "date_type", dateType,
                "rank_name", rankName, "share_platform", platform);
    }

    // ---------------------------------------------------------------- plans (strokes), photos

    public static void sensorPlanList(int starId, String starName, int from) {
        // from is sent as screen_name.
        send("plan_list", "star_id", starId, "star_name", starName, "screen_name", from);
    }

    public static void initMainPlanDetail(StarPlanSingleResponse plan, int from) {
        StarInfoListItem star = star(plan);
        // The plan id and the star both come from the plan. A null plan drops plan_id, star_id and
        // star_name, while screen_name stays.
        send("plan_detail", "plan_id", id(plan), "star_id", sid(star), "star_name", sname(star), "screen_name", from);
    }

    public static void initUpMainPlanDetail_comment(StarPlanSingleResponse plan) {
        StarInfoListItem star = star(plan);
        // Same plan-derived keys as plan_detail, without a screen.
        send("plan_detail_comment", "plan_id", id(plan), "star_id", sid(star), "star_name", sname(star));
    }

    public static void initUpMainPlanDetail_comment_del(StarPlanSingleResponse plan) {
        StarInfoListItem star = star(plan);
        send("plan_detail_comment_del", "plan_id", id(plan), "star_id", sid(star), "star_name", sname(star));
    }

    public static void initUpMainPlanDetail_comment_like(StarPlanSingleResponse plan, int action) {
        StarInfoListItem star = star(plan);
        // like_action carries the caller's code beside the plan-derived keys.
        send("plan_detail_comment_like", "plan_id", id(plan), "star_id", sid(star), "star_name", sname(star),
                "like_action", action);
    }

    public static void sensorStrokeDetailShare(StarPlanSingleResponse plan, String id, int platform) {
        StarInfoListItem star = star(plan);
        // plan_id is taken from the id argument, and only the star comes from plan.
        send("stroke_detail_share", "plan_id", id, "star_id", sid(star), "star_name", sname(star),
                "share_platform", platform);
    }

    public static void sensorPhotoListShare(String strokeId, String action, int starId, String starName, int platform) {
        // stroke_action is a string; starId is an int and always sent.
        send("photo_list_share", "stroke_id", strokeId, "stroke_action", action, "star_id", starId,
                "star_name", starName, "share_platform", platform);
    }

    public static void mainPlanStarPhotoShare(String collectionId, String picId, String starId, String starName, int platform) {
        // starId is a string here, unlike the int ids of the neighbouring photo methods.
        send("star_photo_share", "collection_id", collectionId, "pic_id", picId, "star_id", starId,
                "star_name", starName, "share_platform", platform);
    }

    public static void initMainPlanStarPhoto_comment(String from, String collectionId, String picId, String starName, int starId) {
        // come_from is a string; starId is an int and always sent.
        send("star_photo_comment", "come_from", from, "collection_id", collectionId, "pic_id", picId,
                "star_name", starName, "star_id", starId);
    }

    public static void initUpMainPlanStarPhoto_comment_del(String from, String collectionId, String picId, String starName, int starId) {
        // Same keys as the photo comment, under the delete event name.
        send("star_photo_comment_del", "come_from", from, "collection_id", collectionId, "pic_id", picId,
                "star_name", starName, "star_id", starId);
    }

    public static void initUpMainPlanStarPhoto_collect(String planId, String planTitle, String objId, String picture,
                                                       int starId, int action) {
        // action goes out as collect_action next to the plan and picture strings.
        send("star_photo_collect", "plan_id", planId, "plan_title", planTitle, "obj_id", objId,
                "picture", picture, "star_id", starId, "collect_action", action);
    }

    public static void initUpMainPlanStarPhoto_download(String collectionId, String picId, String starName, int starId) {
        // Download carries the collection, the picture and the star.
        send("star_photo_download", "collection_id", collectionId, "pic_id", picId, "star_name", starName,
                "star_id", starId);
    }

    // ---------------------------------------------------------------- news

    public static void sensorNews(StarPlanNews news) {
        StarInfoListItem star = star(news);
        // The news id and title use inline null guards, and the star comes from the news item
        // through star(news).
        send("news_detail", "news_id", news == null ? null : news.get_id(), "news_title", news == null ? null : news.getTitle(),
                "star_id", sid(star), "star_name", sname(star));
    }

    public static void sensorNewsLike(StarPlanNews news, boolean like) {
        // like is a boolean, sent as "true" or "false".
        send("news_like", "news_id", news == null ? null : news.get_id(), "like", like);
    }

    public static void sensorNewsCollection(StarPlanNews news, boolean collect) {
        send("news_collection", "news_id", news == null ? null : news.get_id(), "collect", collect);
    }

    public static void sensorMainPlanStarNewscollect(StarPlanNews news, int action) {
        // The int variant: collect_action carries the caller's code under an event name different
        // from news_collection.
        send("news_collect", "news_id", news == null ? null : news.get_id(), "collect_action", action);
    }

    public static void sensorNewsShare(StarPlanNews news, int platform) {
        StarInfoListItem star = star(news);
        // The star again comes from the news item itself.
        send("news_share", "news_id", news == null ? null : news.get_id(), "star_id", sid(star),
                "star_name", sname(star), "share_platform", platform);
    }

    // ---------------------------------------------------------------- subscribe (feeds)

    public static void initIdolsubscribeFeedstatistical(IdolsubscribeDetail detail, int from) {
        // One of two overloads of subscribe_feed; this one sends no star and no idol_subscribe_id.
        send("subscribe_feed", "subscribe_id", id(detail), "subscribe_title", title(detail), "screen_name", from);
    }

    public static void initIdolsubscribeFeedstatistical(IdolsubscribeDetail detail, Idolsubscribe subscribe, int from) {
        StarInfoListItem star = subscribe == null ? null : subscribe.getStarinfo();
        // The star comes from the subscribe object, not from the detail. A null subscribe drops
        // idol_subscribe_id and both star keys.
        send("subscribe_feed", "subscribe_id", id(detail), "subscribe_title", title(detail),
                "idol_subscribe_id", subscribe == null ? null : subscribe.get_id(),
                "star_id", sid(star), "star_name", sname(star), "screen_name", from);
    }

    public static void sensorSubscribeDetail(IdolsubscribeDetail detail, int from) {
        // Same keys as the short subscribe_feed overload, under the detail event name.
        send("subscribe_detail", "subscribe_id", id(detail), "subscribe_title", title(detail), "screen_name", from);
    }

    public static void sensorSubscribeLinkClick(IdolsubscribeDetail detail, int from, int linkType) {
        // linkType is the caller's code for the link kind.
        send("subscribe_link_click", "subscribe_id", id(detail), "screen_name", from, "link_type", linkType);
    }

    public static void subscribeLikeClick(IdolsubscribeDetail detail, int from, int action) {
        // like_action is the caller's code.
        send("subscribe_like_click", "subscribe_id", id(detail), "screen_name", from, "like_action", action);
    }

    public static void initUpMainSubscrbeDetail_comment(IdolsubscribeDetail detail) {
        // Sends no screen, only the subscription id and title.
        send("subscribe_detail_comment", "subscribe_id", id(detail), "subscribe_title", title(detail));
    }

    // ---------------------------------------------------------------- circles (quanzi)

    public static void sensorThemeDetail(QuanziNew quanzi, QuanziHuatiMessage message, int from) {
        // qz_title comes from the circle; a null message drops only message_id.
        send("theme_detail", "qz_id", id(quanzi), "qz_title", title(quanzi), "message_id", id(message),
                "screen_name", from);
    }

    public static void sensorThemeDetailLike(QuanziNew quanzi, QuanziHuatiMessage message, boolean like) {
        // like is a boolean sent as "true" or "false".
        send("theme_detail_like", "qz_id", id(quanzi), "message_id", id(message), "like", like);
    }

    public static void sensorThemeDetailShare(QuanziNew quanzi, QuanziHuatiMessage message, int platform) {
        // share_platform is the caller's int code.
        send("theme_detail_share", "qz_id", id(quanzi), "message_id", id(message), "share_platform", platform);
    }

    public static void sensorMessageDelete(QuanziNew quanzi, QuanziHuatiMessage message, String qzId) {
        // qz_id comes from the qzId string argument and the title from quanzi, so the two are
        // given separately.
        send("theme_message_delete", "qz_id", qzId, "qz_title", title(quanzi), "message_id", id(message));
    }

    public static void initUpMainQuanziHuatiDetail_like(QuanziNew quanzi, QuanziHuatiMessage message, int action) {
        // The int like code goes out as like_action.
        send("theme_like", "qz_id", id(quanzi), "message_id", id(message), "like_action", action);
    }

    public static void initUpMainQuanziHuatiDetail_comment_like(QuanziNew quanzi, QuanziHuatiMessage message, int action) {
        send("theme_comment_like", "qz_id", id(quanzi), "message_id", id(message), "like_action", action);
    }

    public static void initUpMainQuanziHuatiDetail_comment_del(QuanziNew quanzi, QuanziHuatiMessage message) {
        send("theme_comment_del", "qz_id", id(quanzi), "message_id", id(message));
    }

    public static void initUpMainQuanziHuatiStarCardList(String messageId, QuanziHuatiMessage message, QuanziNew quanzi) {
        // message_id comes from the messageId string and qz_id from quanzi.
        send("theme_star_card_list", "qz_id", id(quanzi), "message_id", messageId);
    }

    public static void initUpMainQuanziHuatiStarCardLike(StarInteraction interaction, QuanziHuatiMessage message,
                                                         QuanziNew quanzi, int action) {
        // interaction_id is read inline, and a null interaction drops only that key.
        send("theme_star_card_like", "qz_id", id(quanzi), "message_id", id(message),
                "interaction_id", interaction == null ? null : interaction.get_id(), "like_action", action);
    }

    public static void initUpMainQuanziHuatiStarCardReply(StarInteraction interaction, QuanziHuatiMessage message,
                                                          QuanziNew quanzi, int from) {
        // from goes out as screen_name alongside the interaction id.
        send("theme_star_card_reply", "qz_id", id(quanzi), "message_id", id(message),
                "interaction_id", interaction == null ? null : interaction.get_id(), "screen_name", from);
    }

    public static void initUpMainQuanziHuatiStarView(QuanziHuatiMessage message, QuanziNew quanzi, StarInfoListItem star) {
        // The star pair comes from the star argument; the circle and message only supply their
        // ids.
        send("theme_star_view", "qz_id", id(quanzi), "message_id", id(message), "star_id", sid(star),
                "star_name", sname(star));
    }

    // ---------------------------------------------------------------- video playback

    public static void initIdolVideoDetailSuccessstatistical(StarPlanVideoDetailResponse video, String videoId) {
        StarInfoListItem star = video == null ? null : video.getStarinfo();
        // video_id comes from the videoId argument, while the title and the star come from the
        // response. A null response keeps only video_id.
        send("video_detail_play_success", "video_id", videoId, "video_title", video == null ? null : video.getTitle(),
                "star_id", sid(star), "star_name", sname(star));
    }

    public static void initIdolVideoDetailErrorstatistical(StarPlanVideoDetailResponse video, int errorCode,
                                                           String startTime, String errorTime, String progressTime,
                                                           String videoId) {
        StarInfoListItem star = video == null ? null : video.getStarinfo();
        // The three times are passed as strings and sent unchanged; errorCode is always present.
        send("video_detail_play_error", "video_id", videoId, "video_title", video == null ? null : video.getTitle(),
                "star_id", sid(star), "star_name", sname(star), "error_code", errorCode, "start_time", startTime,
                "error_time", errorTime, "progress_time", progressTime);
    }

    private static Object[] video(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                  IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId) {
        // Builds the 8 key/value pairs shared by the playback events, 16 elements in all. Null
        // values stay in the array and are dropped later by send, while the int screen_name is
        // always sent. movie, episode and subscribe each supply only their ids, plus the movie
        // title.
        return new Object[]{"screen_name", from,
                "movie_id", movie == null ? null : movie.get_id(),
                "movie_title", movie == null ? null : movie.getTitle(),
                "episode_id", episode == null ? null : episode.get_id(),
                "subscribe_id", id(subscribe),
                "star_id", sid(star), "star_name", sname(star),
                "sns_id", socialId};
    }

    private static Object[] concat(Object[] a, Object... b) {
        // Returns a new array holding a then b and leaves a unchanged. The 16-element base plus
        // the 12 extra elements of initIdolMovieSuccessstatistical gives 28. Because send builds a
        // HashMap, a key repeated in b would override the base value.
        Object[] all = new Object[a.length + b.length];
        System.arraycopy(a, 0, all, 0, a.length);
        System.arraycopy(b, 0, all, a.length, b.length);
        return all;
    }

    public static void initIdolMovieSuccessstatistical(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                                       IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                                       String platform, int playType, int uploadType, PlayUrl playUrl,
                                                       String definition, String videoId) {
        // Extras follow the base. A null PlayUrl drops play_url only, and the int play and upload
        // types are always present.
        send("video_play_success", concat(video(from, movie, episode, subscribe, star, socialId),
                "platform", platform, "play_type", playType, "upload_type", uploadType, "play_url", url(playUrl),
                "definition", definition, "video_id", videoId));
    }

    public static void initIdolMoviePausestatistical(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                                     IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                                     String platform, int playType, int uploadType, PlayUrl playUrl,
                                                     String definition, String videoId, String position) {
        // position is a string and is added last, after the success keys.
        send("video_play_pause", concat(video(from, movie, episode, subscribe, star, socialId),
                "platform", platform, "play_type", playType, "upload_type", uploadType, "play_url", url(playUrl),
                "definition", definition, "video_id", videoId, "position", position));
    }

    public static void initIdolMovieErrorstatistical(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                                     IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                                     int extra, String startTime, String errorTime, String platform,
                                                     int playType, int uploadType, String progressTime, PlayUrl playUrl,
                                                     String definition, String videoId) {
        // error_extra carries the int extra; the times are strings, as in the video detail error
        // event.
        send("video_play_error", concat(video(from, movie, episode, subscribe, star, socialId),
                "error_extra", extra, "start_time", startTime, "error_time", errorTime, "platform", platform,
                "play_type", playType, "upload_type", uploadType, "progress_time", progressTime,
                "play_url", url(playUrl), "definition", definition, "video_id", videoId));
    }

    public static void initIdolParsingStart(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                            IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                            String platform, PlayUrl playUrl, String definition, String videoId) {
        // The parsing start event has no timing property, only the platform, URL, definition and
        // video id.
        send("video_parsing_start", concat(video(from, movie, episode, subscribe, star, socialId),
                "platform", platform, "play_url", url(playUrl), "definition", definition, "video_id", videoId));
    }

    public static void initIdolParsingSuccess(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                              IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                              String platform, PlayUrl playUrl, String definition, String videoId,
                                              float consumeTime) {
        // consumeTime is a float sent in Java float text.
        send("video_parsing_success", concat(video(from, movie, episode, subscribe, star, socialId),
                "platform", platform, "play_url", url(playUrl), "definition", definition, "video_id", videoId,
                "consume_time", consumeTime));
    }

    public static void initIdolParsingError(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                            IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                            String platform, PlayUrl playUrl, String definition, String videoId,
                                            float consumeTime) {
        // Same keys as parsing success, under the error event name.
        send("video_parsing_error", concat(video(from, movie, episode, subscribe, star, socialId),
                "platform", platform, "play_url", url(playUrl), "definition", definition, "video_id", videoId,
                "consume_time", consumeTime));
    }

    public static void sensorVideoDetailBlock(int from, GetHotMoviesDetailResponse movie, TelevisionSublist episode,
                                              IdolsubscribeDetail subscribe, StarInfoListItem star, String socialId,
                                              String videoId, String definition, PlayUrl playUrl, int blockPlayType,
                                              int blockTime, int playPosition) {
        // blockPlayType, blockTime and playPosition are ints and always sent.
        send("video_block", concat(video(from, movie, episode, subscribe, star, socialId),
                "video_id", videoId, "definition", definition, "play_url", url(playUrl),
                "block_play_type", blockPlayType, "block_time", blockTime, "play_position", playPosition));
    }

    // ---------------------------------------------------------------- comments (publish / delete / like)

    public static void initUpMainFragmentstarsocialDetail(MainFoundsocialDetailItem item, int commentNum) {
        // comment_num is sent with the coded kind; for example, a twitter item with a non-empty
        // images array gives sns_newtype "2".
        send("sns_detail", "sns_id", id(item), "sns_type", type(item), "sns_newtype", getsnsNewtype(item),
                "comment_num", commentNum);
    }

    public static void initUpMainFragmentstarsocialDetail_comment(MainFoundsocialDetailItem item) {
        // Only the id and raw type are sent, with no derived kind.
        send("sns_detail_comment", "sns_id", id(item), "sns_type", type(item));
    }

    public static void initUpMainFragmentstarsocialDetail_comment_del(MainFoundsocialDetailItem item) {
        // Same keys as the comment event.
        send("sns_detail_comment_del", "sns_id", id(item), "sns_type", type(item));
    }

    public static void initUpMainFragmentstarnewsDetail_comment(StarPlanNews news) {
        StarInfoListItem star = star(news);
        // The star comes from the news item, as in sensorNews.
        send("news_detail_comment", "news_id", news == null ? null : news.get_id(), "star_id", sid(star),
                "star_name", sname(star));
    }

    public static void initUpMainPlanStarNews_comment_del(StarPlanNews news) {
        // A null news item sends the event name alone.
        send("news_detail_comment_del", "news_id", news == null ? null : news.get_id());
    }

    public static void sensorMainPlanStarNewslike(StarPlanNews news, int action) {
        // like_action carries the caller's code.
        send("news_like_click", "news_id", news == null ? null : news.get_id(), "like_action", action);
    }

    public static void sensorMainPlanStarNewscommentlike(StarPlanNews news, int action) {
        // Same form as the news like, under the comment-like event name.
        send("news_comment_like", "news_id", news == null ? null : news.get_id(), "like_action", action);
    }

    public static void initUpMainSubscrbeDetail_comment_del(IdolsubscribeDetail detail) {
        // Only the subscription id is sent.
        send("subscribe_detail_comment_del", "subscribe_id", id(detail));
    }

    public static void initUpMainQuanziHuatiDetail_comment(String qzId, QuanziNew quanzi, QuanziHuatiMessage message) {
        // qz_id again comes from the string argument, and the title from quanzi.
        send("theme_comment", "qz_id", qzId, "qz_title", title(quanzi), "message_id", id(message));
    }

    public static void initUpMainQuanziHuatiDetail_collect(QuanziNew quanzi, QuanziHuatiMessage message, int action) {
        // collect_action is the caller's code.
        send("theme_collect", "qz_id", id(quanzi), "message_id", id(message), "collect_action", action);
    }

    // ---------------------------------------------------------------- pay, pendant, navigation

    public static void initVipPayPathPayOrderclick(String platform, String months) {
        // pay_type takes the platform string and pay_month the months string.
        send("vip_pay_order_click", "pay_type", platform, "pay_month", months);
    }

    public static void initVipPayPathPayOrderstatistical(String payType, String orderId) {
        // Both values are strings, and each drops alone when null.
        send("vip_pay_order", "pay_type", payType, "order_id", orderId);
    }

    public static void sensorIdolPrivilegeavatarclick(StarInfoListItem star) {
        // Only the star pair is sent.
        send("privilege_avatar_click", "star_id", sid(star), "star_name", sname(star));
    }

    public static void sensorInstallPendant(int starId, String starName, String pendantId, String pendantTitle,
                                            int pendantState, int from) {
        // pendantState is an int code sent as pendant_state, and from goes out as screen_name.
        send("install_pendant", "star_id", starId, "star_name", starName, "pendant_id", pendantId,
                "pendant_title", pendantTitle, "pendant_state", pendantState, "screen_name", from);
    }

    public static void sensorNavTabiconClick(int starId, String starName, int type) {
        // type goes out as tab_type.
        send("nav_tab_icon_click", "star_id", starId, "star_name", starName, "tab_type", type);
    }

    // ---------------------------------------------------------------- game centre

    public static void initIdolGameapkdownload(IdolGame game) {
        // Each game field has its own null guard, so a null game sends only the event name.
        send("game_apk_download", "game_id", game == null ? null : game.get_id(), "game_title",
                game == null ? null : game.getTitle(), "game_pkg", game == null ? null : game.getPkg());
    }

    public static void initIdolGameapkdownloaddone(IdolGame game) {
        // Same properties as the download event, under the done event name.
        send("game_apk_download_done", "game_id", game == null ? null : game.get_id(), "game_title",
                game == null ? null : game.getTitle(), "game_pkg", game == null ? null : game.getPkg());
    }

}
