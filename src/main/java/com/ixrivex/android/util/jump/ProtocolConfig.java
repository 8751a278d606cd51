/*
 * Holds the string constants of a jump protocol: three scheme prefixes, keys under the 公共 heading,
 * action names, then parameter keys whose names carry the action they go with. The values are
 * plain strings compared by content, so constants with equal values are interchangeable wherever a
 * key is looked up. Many hold starid, url, type or title. Every field is a compile-time constant,
 * so Java copies its value into each class that reads it. A changed value takes effect there only
 * after those classes are recompiled too.
 */
package com.ixrivex.android.util.jump;

/**
 * Has only static final String fields and declares no constructor, so Java gives it a public
 * no-argument one; nothing in it changes at run time.
 */
public class ProtocolConfig {

    /**
     * Each scheme value ends in the :// separator, so a startsWith test against one of these
     * checks scheme and separator together; the first is a custom scheme, the other two the
     * standard web schemes.
     */
    public static final String PROTOCOL_IDOL = "idolapp://";
    public static final String PROTOCOL_HTTP = "http://";
    public static final String PROTOCOL_HTTPS = "https://";

    /**
     * 公共
     */
    public static final String PARAM_TYPE = "type";
    /**
     * PARAM_PLATFORM equals PARAM_SUBMIT_IDOL_ORDER_PLATFORM. PARAM_STARID and PARAM_STAR_NAME
     * equal ACTION_STAR_RANKLIST_STAR_ID and ACTION_STAR_RANKLIST_STAR_NANME. The starid value
     * recurs in many PARAM_ fields below, so all of these name one key.
     */
    public static final String PARAM_PLATFORM = "platform";
    public static final String PARAM_STARID = "starid";
    public static final String PARAM_STAR_NAME = "starName";


    /**
     * 行为
     */
    public static final String ACTION_LIVE = "live";
    public static final String ACTION_LIVE_LIST = "live_list";
    public static final String ACTION_GAME = "game";
    public static final String ACTION_WEB = "web";
    public static final String ACTION_WEB_OUTER = "web_outer";
    public static final String ACTION_PENDANT = "pendant";
    public static final String ACTION_TV = "tv";
    public static final String ACTION_IDOL_SHOP = "idolshop";
    public static final String ACTION_IDOL_SHOP_TOPIC = "idolshoptopic";
    public static final String ACTION_IDOL_SHOP_MAIN = "idolshopmain";
    public static final String ACTION_NEWS = "news";
    public static final String ACTION_STAR_HOMEPAGE = "starhomepage";
    public static final String ACTION_TELEVISION = "television";
    public static final String ACTION_USERQUAN = "userquan";
    public static final String ACTION_USER_QUAN_LIST = "userquan_list";
    public static final String ACTION_USER_FAN = "user_fan";
    public static final String ACTION_USER_REPLY = "user_reply";
    public static final String ACTION_IDOL_DONG_TAI = "idoldongtai";
    public static final String ACTION_USER_REVIEW = "user_review";
    public static final String ACTION_PERSONAL = "personal";
    public static final String ACTION_WEIBO_ONLINE = "weibo_online";
    public static final String ACTION_PLAN_LIST = "plan_list";
    public static final String ACTION_PLAN_DETAIL = "plan_detail";
    public static final String ACTION_MYPURSE = "mypurse";
    public static final String ACTION_VIPCENTER = "vipcenter";
    public static final String ACTION_PAY = "pay";
    public static final String ACTION_SUPPORT_IDOL = "my_support_idol";
    public static final String ACTION_XIAOBIAN = "xiaobian";
    public static final String ACTION_STAR_TV = "star_tv";
    public static final String ACTION_STAR_PHOTO_LIST = "tuji";
    /**
     * Unlike most action values this one is mixed-case; String.equals is case-sensitive, so
     * starranklist would not match it.
     */
    public static final String ACTION_STAR_RANKLIST = "starRankList";
    /**
     * The six constants from here down hold key-style values (rankType, rankMonthIndex,
     * rankMonthType, from, starid, starName) despite their ACTION_ prefix; the last two equal
     * PARAM_STARID and PARAM_STAR_NAME.
     */
    public static final String ACTION_STAR_RANKLIST_TYPE = "rankType";
    public static final String ACTION_STAR_RANKLIST_MONTHINDEX = "rankMonthIndex";
    public static final String ACTION_STAR_RANKLIST_MONTHTYPE = "rankMonthType";
    public static final String ACTION_STAR_RANKLIST_FROM = "from";
    public static final String ACTION_STAR_RANKLIST_STAR_ID = "starid";
    public static final String ACTION_STAR_RANKLIST_STAR_NANME = "starName";
    public static final String ACTION_LOGIN = "login";
    public static final String ACTION_STAR_RANK_DETAIL = "star_hit_band";
    public static final String ACTION_SUBMIT_IDOL_ORDER = "submit_idol_order";
    public static final String ACTION_YOUZAN = "youzan";
    public static final String ACTION_IDOL_VIP = "idolvip";
    public static final String ACTION_MINIPROGRAM = "miniprogram";
    public static final String ACTION_STAR_VIDEO = "star_video";
    public static final String ACTION_IDOL_SUBSCRIBE = "idolsubscribe";
    public static final String ACTION_IDOL_SHARE = "idolshare";
    public static final String ACTION_IDOL_SHARE_WEIBO = "idolshareweibo";
    public static final String ACTION_EXO_OD_PAGE = "exorodpage";
    public static final String ACTION_THEME_DETAIL = "themedetail";
    public static final String ACTION_PAYLIVE = "paylive";
    public static final String ACTION_VIDEO = "video";
    public static final String ACTION_IDOL_RANK = "idolrank";
    /**
     * These two values begin with action_, which no other action value does, so the full string,
     * prefix included, is the action name to match.
     */
    public static final String ACTION_GO_SPRITE = "action_go_sprite";
    public static final String ACTION_GO_GUARDIAN = "action_go_guardian";

    /**
     * 参数
     */
    public static final String PARAM_PENDANT_ID = "pendantid";
    /**
     * url is the value of PARAM_WEB_URL, PARAM_IDOL_SHOP_TOPIC_URL and PARAM_YOUZAN_URL, so those
     * three name the same key.
     */
    public static final String PARAM_WEB_URL = "url";
    public static final String PARAM_WEIBO_STARID = "starid";
    public static final String PARAM_TV_ID = "tvid";
    public static final String PARAM_IDOL_SHOP_TOPIC_URL = "url";
    public static final String PARAM_IDOL_SHOP_OPEN_IID = "open_iid";
    public static final String PARAM_NEWS_STARID = "starid";
    public static final String PARAM_NEWS_MESSAGEID = "messageid";
    public static final String PARAM_STAR_HOMEPAGE_STARID = "starid";
    public static final String PARAM_TELEVISION_ID = "tv_collectionid";
    public static final String PARAM_TELEVISION_SUBID = "subid";
    /**
     * qzid is shared with PARAM_USER_QUAN_LIST_ID, and messageid with PARAM_NEWS_MESSAGEID, so
     * each pair is one key under two names.
     */
    public static final String PARAM_USERQUAN_QZID = "qzid";
    public static final String PARAM_USERQUAN_MESSAGEID = "messageid";
    public static final String PARAM_USER_QUAN_LIST_ID = "qzid";
    public static final String PARAM_USERID = "userid";
    /**
     * Six fields hold type: PARAM_TYPE, this one, PARAM_STAR_PHOTO_LIST_TYPE,
     * PARAM_IDOL_RANK_TYPE, PARAM_IDOL_SUBSCRIBE_TYPE and PARAM_THEME_DETAIL_TYPE.
     */
    public static final String PARAM_DONG_TAI_TYPE = "type";
    public static final String PARAM_DONG_TAI_STARID = "starid";
    public static final String PARAM_DONG_TAI_ID = "id";
    public static final String PARAM_LIVE_STAR_ID = "starid";
    public static final String PARAM_LIVE_XCID = "xcid";
    public static final String PARAM_LIVE_LIST_STARID = "starid";
    public static final String PARAM_PLAN_LIST_STARID = "starid";
    public static final String PARAM_DETAIL_STARID = "starid";
    public static final String PARAM_DETAIL_PLANID = "planid";
    public static final String PARAM_SHARE_CONTENT = "content";
    public static final String PARAM_SHARE_TARGET_URL = "target_url";
    public static final String PARAM_SHARE_IMG_URL = "img_url";
    public static final String PARAM_SHARE_TITLE = "title";
    public static final String PARAM_XIAOBIAN_STARID = "starid";
    public static final String PARAM_STAR_TV_STAR_ID = "starid";
    public static final String PARAM_STAR_PHOTO_LIST_STAR_ID = "starid";
    public static final String PARAM_STAR_PHOTO_LIST_TYPE = "type";
    public static final String PARAM_STAR_PHOTO_LIST_ID = "tjid";
    /**
     * These four values are the same strings as the PARAM_SHARE_ keys above (content, target_url,
     * img_url, title), so both sets name identical keys.
     */
    public static final String PARAM_SHARE_WEIBO_CONTENT = "content";
    public static final String PARAM_SHARE_WEIBO_TARGET_URL = "target_url";
    public static final String PARAM_SHARE_WEIBO_IMG_URL = "img_url";
    public static final String PARAM_SHARE_WEIBO_TITLE = "title";
    /**
     * wxpay and alipay are keys in their own right. The WXPAY_ and ALIPAY_ fields that follow are
     * separate keys, and PARAM_WXPAY_OUT_TRADE_NO equals PARAM_ALIPAY_OUT_TRADE_NO.
     */
    public static final String PARAM_WXPAY = "wxpay";
    public static final String PARAM_ALIPAY = "alipay";
    public static final String PARAM_WXPAY_OUT_TRADE_NO = "out_trade_no";
    public static final String PARAM_WXPAY_PREPAY_ID = "prepay_id";
    public static final String PARAM_ALIPAY_TOTAL_FEE = "total_fee";
    public static final String PARAM_ALIPAY_SELLER_ID = "seller_id";
    public static final String PARAM_ALIPAY_OUT_TRADE_NO = "out_trade_no";
    public static final String PARAM_ALIPAY_SUBJECT = "subject";
    public static final String PARAM_ALIPAY_IT_B_PAY = "it_b_pay";
    public static final String PARAM_ALIPAY_BODY = "body";
    public static final String PARAM_ALIPAY_NOTIFY_URL = "notify_url";
    public static final String PARAM_ALIPAY_RETURN_URL = "return_url";
    public static final String PARAM_ALIPAY_SIGN = "sign";
    public static final String PARAM_SUBMIT_IDOL_ORDER_PARAM = "order_param";
    public static final String PARAM_SUBMIT_IDOL_ORDER_URL = "order_url";
    public static final String PARAM_SUBMIT_IDOL_ORDER_PLATFORM = "platform";
    public static final String PARAM_YOUZAN_URL = "url";
    public static final String PARAM_MINIPROGRAM_ORIGINID = "originid";
    public static final String PARAM_MINIPROGRAM_PATH = "path";
    public static final String PARAM_STAR_VIDEO_ID = "videoid";
    public static final String PARAM_IDOL_RANK_TYPE = "type";
    public static final String PARAM_IDOL_SUBSCRIBE_TYPE = "type";
    public static final String PARAM_THEME_DETAIL_TYPE = "type";
    public static final String PARAM_PAY_LIVE_ID = "payliveid";
    public static final String PARAM_GAME_SPEED = "speed";
    /**
     * _id begins with an underscore, unlike the plain id of PARAM_DONG_TAI_ID, so the two are
     * different keys.
     */
    public static final String PARAM_GAME_ID = "_id";
    /**
     * videoName and videoUrl are camelCase and matching is exact, so videoname or videourl would
     * not match.
     */
    public static final String PARAM_VIDEO_VIDEONAME = "videoName";
    public static final String PARAM_VIDEO_VIDEOURL = "videoUrl";
    public static final String PARAM_VIDEO_QQVID="qqvid";

}
