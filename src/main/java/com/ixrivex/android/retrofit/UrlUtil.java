package com.ixrivex.android.retrofit;

/**
 * Every member is public static final and is initialized from string literals or from constants of
 * this class, so each one is a compile-time constant. The compiler copies its value into every
 * class that reads it. After changing a value here, recompile every class that uses it, or that
 * class keeps the old string. Two constants whose expressions produce the same text refer to the
 * same interned String, so == between them is true.
 */
public class UrlUtil {

    public static final String BASE_API = "https://data.fanhub.example/";
    public static final String BASE_API_USER = "https://user.fanhub.example/";
    public static final String BASE_API_UPDATE = "https://update.fanhub.example/";
    /**
     * Root for view, share and online counters. LOG_VIEWS, LOG_FEED_VIEWS and similar counters
     * join it with the api_moblie_idol/ directory path rather than a .php script. LOG_LIVE_ONLINE
     * joins it with a mongo directory instead.
     */
    public static final String BASE_API_STATISTIC = "https://statistic.fanhub.example/";
    public static final String BASE_API_STATIC = "https://static.fanhub.example/";
    /**
     * Holds the same text as BASE_API_STATIC but is a separate constant. Editing one of the two
     * roots leaves the other, and every endpoint built from it, unchanged.
     */
    public static final String BASE_API_STATIC_NEW = "https://static.fanhub.example/";
    /**
     * Search root. SEARCH_STAR and SEARCH_WEIBO_INS_STAR end in a bare "?" rather than "?action=".
     * The caller therefore supplies the whole query string, starting with the first key and with
     * no leading "&".
     */
    public static final String BASE_API_SEARCH = "https://search.fanhub.example/";
    /**
     * Admin root, joined only with the api_mobile.php script in GET_NEWS_EDIT_DETAIL and
     * UPDATE_ADMIN_INFO. API_MOBILE_ADMIN holds that same script prefix, but both endpoints write
     * it out as a literal, so editing the prefix does not move them.
     */
    public static final String BASE_API_ADMIN = "https://a.fanhub.example/";

    // 接口路径前缀
    public static final String API_APP_CHAT = "api_app_chat.php?action=";
    /**
     * Holds the same prefix as MOBLIE_IDOL_SOCIAL. GET_APP_DONGTAI_TRANSLATE is built from this
     * constant and the other star dongtai endpoints from MOBLIE_IDOL_SOCIAL. All of them reach the
     * same script, but each follows only the prefix it names.
     */
    public static final String API_APP_DONGTAI_TRANSLATE = "api_moblie_idol_star_dongtai.php?action=";
    public static final String API_APP_FIREWORK = "api_moblie_idol_firework_express.php?action=";
    public static final String API_APP_MEMBER_PAGE = "api_moblie_idol_member_page.php?action=";
    /**
     * API_APP_RANK, API_RANK and MOBLIE_IDOL_RANK all hold "api_app_rank.php?action=". Endpoints
     * built from any of them reach the same script. Each prefix is still its own constant, so
     * changing one moves only the endpoints that name that one.
     */
    public static final String API_APP_RANK = "api_app_rank.php?action=";
    /**
     * Same text as API_VIP_POWER. The patch card and VIP endpoints further down are built from
     * API_VIP_POWER, so an edit here leaves them on their current script.
     */
    public static final String API_APP_VIP_POWER = "api_app_vip_power.php?action=";
    public static final String API_IDOL_USER_THUMB_UP = "api_idol_user_thumb_up.php?action=";
    public static final String API_MOBILE_ADMIN = "api_mobile.php?action=";
    public static final String API_MOBILE_IDOL_GROUP = "api_mobile_idol_group_main.php?action=";
    public static final String API_MOBILE_STAR_RANK = "api_mobile_star_rank.php?action=";
    public static final String API_MOBLIE_IDOL_PAY = "api_moblie_idol_pay.php?action=";
    public static final String API_MOBLIE_IDOL_THEME = "api_moblie_idol_theme.php?action=";
    public static final String API_MOBLIE_IDOL_USERDAREN = "api_moblie_idol_userdaren.php?action=";
    public static final String API_MOBLIE_IDOL_USERDT = "api_moblie_idol_userdt.php?action=";
    /**
     * Same text as MOBLIE_USER_QUANZI, which most userquanzi endpoints below use.
     * GET_ADMIN_AUTHORITY, GET_MESSAGE_LIST and several comment endpoints instead write
     * "api_moblie_idol_userquanzi.php?action=" as a literal. Renaming that script means editing
     * both prefixes and those literals.
     */
    public static final String API_MOBLIE_IDOL_USERQUANZI = "api_moblie_idol_userquanzi.php?action=";
    public static final String API_PUSH_MANAGER = "api_push_manager.php?action=";
    public static final String API_RANK = "api_app_rank.php?action=";
    public static final String API_RANK_BAK = "api_app_rank_bak.php?action=";
    public static final String API_REDEEM_CODE = "api_mobile_idol_redeem_code.php?action=";
    public static final String API_STAR_VIDEO = "api_moblie_video.php?action=";
    public static final String API_VIP_POWER = "api_app_vip_power.php?action=";
    public static final String API_WXAPP = "api_wxapp_list.php?action=";
    public static final String API_WXAPP_RANK = "api_wxapp_rank.php?action=";
    public static final String IDOL_GUARD_ANGLE = "api_guard_angle.php?action=";
    public static final String IDOL_LOGIN_PHP = "login.php?action=";
    public static final String MOBILE_API_IDOL = "api_moblie_idol/?action=";
    public static final String MOBILE_IDOL_ENSHRINE = "api_moblie_idol_enshrine.php?action=";
    /**
     * Script prefix shared by many BASE_API reads and BASE_API_UPDATE writes. Several endpoints,
     * such as GET_USER_INFO and GET_MY_FOLLOW_IDOL, write the same script as a literal. Renaming
     * this script means changing this prefix and those literals together.
     */
    public static final String MOBLIE_IDOL = "api_moblie_idol.php?action=";
    public static final String MOBLIE_IDOL_RANK = "api_app_rank.php?action=";
    public static final String MOBLIE_IDOL_SOCIAL = "api_moblie_idol_star_dongtai.php?action=";
    public static final String MOBLIE_IDOL_V2 = "api_moblie_idol_v2.php?action=";
    public static final String MOBLIE_LIVE_PHP = "api_moblie_idol_pay_live.php?action=";
    public static final String MOBLIE_TELEVISION_PHP = "api_moblie_idol_television.php?action=";
    public static final String MOBLIE_THEME_PHP = "api_moblie_idol_theme.php?action=";
    public static final String MOBLIE_USER_QUANZI = "api_moblie_idol_userquanzi.php?action=";

    /**
     * From here on, each constant is a complete URL: a root, then a script prefix or a literal
     * script path, then the action value. Every "?action=" endpoint already contains "?", so any
     * further parameter a caller appends must start with "&", as in GET_NOTICE_LIST +
     * "&name=value".
     */
    public static final String UPLOAD_NOTICE_IMG = BASE_API + "api_app_chat.php?action=upload_notice_img";
    public static final String ADD_NOTICE = BASE_API + "api_app_chat.php?action=add_notice";
    public static final String GET_NOTICE_DETAIL = BASE_API + "api_app_chat.php?action=get_notice_detail";
    /**
     * Built from API_APP_CHAT, while the four notice endpoints around it write the same script as
     * a literal. All five resolve to api_app_chat.php on BASE_API. Changing API_APP_CHAT moves
     * this one and the later chat endpoints, but not the literal ones.
     */
    public static final String GET_NOTICE_LIST = BASE_API + API_APP_CHAT + "get_notice_list";
    public static final String DEL_NOTICE = BASE_API + "api_app_chat.php?action=del_notice";
    public static final String GET_USER_DIAMOND_PROP = BASE_API + "api_moblie_idol.php?action=get_user_diamond_prop";
    public static final String GET_TOOLS = BASE_API + "api_guard_angle.php?action=get_user_angle_tools";
    /**
     * Resolves to the same text as COMMIT_USER_NEWS_SHARE_NUM: this one as a literal, the other
     * through MOBILE_API_IDOL. Because both are constants, the two strings are equal and are the
     * same interned instance.
     */
    public static final String CIRCLE_THEME_SHARE_NUM = BASE_API_STATISTIC + "api_moblie_idol/?action=commit_user_news_sharenum";
    public static final String GET_USER_PERSONAL_INFO = BASE_API + "api_mobile_star_rank.php?action=get_user_personnal_info";
    public static final String LOG_FEED_VIEWS = BASE_API_STATISTIC + "api_moblie_idol/?action=log_dt_views";
    public static final String LOG_SOCIAL_DYNAMIC_VIEWS = BASE_API_STATISTIC + "api_moblie_idol/?action=log_star_dongtai_views";
    public static final String LOG_QUANZI_VIEWS = BASE_API_STATISTIC + "api_moblie_idol/?action=log_quanzi_views";
    public static final String LOG_VIEWS = BASE_API_STATISTIC + MOBILE_API_IDOL + "log_views";
    public static final String VIDEO_PLAYED_COUNT = BASE_API + "api_moblie_video.php?action=played";
    public static final String VIDEO_PLAY_COUNT = BASE_API + "api_moblie_video.php?action=play";
    public static final String VIDEO_PLAY_ERROR = BASE_API + "api_moblie_video.php?action=play_error";
    public static final String VIDEO_LIKE_COUNT = BASE_API + "api_moblie_video.php?action=like";
    public static final String GET_VIDEO_FEED = BASE_API + API_STAR_VIDEO + "get_video_list";
    public static final String GET_ADMIN_AUTHORITY = BASE_API + "api_moblie_idol_userquanzi.php?action=get_admin_authority";
    /**
     * DELETE_MESSAGE writes through BASE_API_UPDATE, while GET_ADMIN_AUTHORITY just above reads
     * the same userquanzi script through BASE_API. The host, not the script, is what separates the
     * two.
     */
    public static final String DELETE_MESSAGE = BASE_API_UPDATE + "api_moblie_idol_userquanzi.php?action=delete_message";
    public static final String SET_IDOL_FOLLOW = BASE_API_UPDATE + "api_moblie_idol_v2.php?action=add_user_follow";
    public static final String CLEAR_ALL_FOLLOW = BASE_API_UPDATE + "api_moblie_idol_v2.php?action=clear_all_follow";
    public static final String COMBINE_ALL_FOLLOW = BASE_API_UPDATE + "api_moblie_idol_v2.php?action=combine_all_follow";
    public static final String SET_IDOL_NONFOLLOW = BASE_API_UPDATE + "api_moblie_idol_v2.php?action=del_user_follow";
    public static final String GET_MY_FOLLOW_IDOL = BASE_API + "api_moblie_idol.php?action=get_user_follow";
    public static final String GET_STAR_PHOTO_LIST = BASE_API + "api_moblie_idol.php?action=star_xingcheng_gaoqingtu_list";
    public static final String GET_STAR_PHOTO_GEN_LIST = BASE_API + "api_moblie_idol.php?action=star_xingcheng_yulantu_list";
    public static final String GET_STAR_VIDEO_LIST = BASE_API + "api_moblie_idol.php?action=star_xingcheng_video_list";
    public static final String GET_NEWS_LIST = BASE_API + "api_moblie_idol.php?action=star_xingcheng_news_list";
    public static final String GET_STAR_PHOTO_ALBUM_LIST = BASE_API + "api_moblie_idol.php?action=star_tuji_image_list";
    public static final String GET_NEWS_DETAIL = BASE_API + "api_moblie_idol.php?action=get_star_news_single";
    public static final String GET_NEWS_EDIT_DETAIL = BASE_API_ADMIN + "api_mobile.php?action=get_admin_news_single";
    public static final String UPDATE_ADMIN_INFO = BASE_API_ADMIN + "api_mobile.php?action=update_admin_info";
    public static final String GET_MOMENT_LIST = BASE_API + "api_app_rank.php?action=star_xingcheng_bigeven";
    public static final String RESET_MESSAGE_COUNT = BASE_API_UPDATE + "api_moblie_idol_theme.php?action=reset_user_push_message_number";
    public static final String SET_TOPIC_PUSH_STATE = BASE_API_UPDATE + "api_moblie_idol_theme.php?action=set_theme_follow_push";
    public static final String USER_PHONE_REGISTER = BASE_API_USER + IDOL_LOGIN_PHP + "register_phone_v2";
    public static final String ACCOUNT_PHONE_LOGIN = BASE_API_USER + IDOL_LOGIN_PHP + "login_phone";
    public static final String GET_SIGN_INFO = BASE_API + "api_moblie_idol.php?action=get_user_sign_in_info";
    /**
     * The sign-in reads GET_SIGN_INFO and GET_SIGN_STATE use BASE_API, and the write
     * UPDATE_SIGN_STATE uses BASE_API_UPDATE. All three target the api_moblie_idol.php script, two
     * through literals and one through MOBLIE_IDOL.
     */
    public static final String GET_SIGN_STATE = BASE_API + MOBLIE_IDOL + "get_user_sign_in_detail";
    public static final String UPDATE_SIGN_STATE = BASE_API_UPDATE + "api_moblie_idol.php?action=set_user_sign_in";
    public static final String GET_VIDEO_STEAM_TV = BASE_API + "api_moblie_idol_theme.php?action=get_star_video_stream_tv";
    public static final String GET_VIDEO_STEAM_FEED = BASE_API + "api_moblie_idol_theme.php?action=get_star_video_stream";
    public static final String GET_VIDEO_STEAM_STATE = BASE_API + "api_moblie_idol_theme.php?action=get_star_video_stream_status";
    public static final String GET_MESSAGE_LIST = BASE_API + "api_moblie_idol_userquanzi.php?action=get_message_list";
    /**
     * Sends the charge action to the star dongtai script. COMMIT_REPORT sends the same action name
     * to the userquanzi script. Both use BASE_API_UPDATE, so only the script prefix tells them
     * apart.
     */
    public static final String CHARGE_SOCIAL_FEED = BASE_API_UPDATE + MOBLIE_IDOL_SOCIAL + "charge";
    public static final String REAL_NAME_AUTHENTICATION = BASE_API + "api_moblie_idol.php?action=real_name_authentication";
    public static final String GET_USER_INFO = BASE_API + "api_moblie_idol.php?action=get_user_info";
    public static final String GET_VIP_EXTRA = BASE_API + MOBLIE_IDOL + "get_user_info_vip_extra";
    public static final String LIGHTEN_UNOPEN_STAR = BASE_API_UPDATE + MOBLIE_IDOL + "add_star_apply_count";
    public static final String SET_USER_SUBSCRIBE = BASE_API_UPDATE + "api_moblie_idol.php?action=set_user_subscribe_online_list";
    public static final String GET_STARINFO_SINGLE = BASE_API + "api_moblie_idol.php?action=star_info_single";
    public static final String GET_STAR_RANK_LIST = BASE_API + "api_mobile_star_rank.php?action=get_star_ranklist";
    public static final String VOTE_STAR = BASE_API_UPDATE + "api_mobile_star_rank.php?action=vote_star_wxapp";
    public static final String VOTE_WITH_COIN = BASE_API_UPDATE + "api_mobile_star_rank.php?action=vote_star_wxapp_with_coin";
    public static final String GET_RANK_LIST_DATE_TIME_LIST = BASE_API + "api_mobile_star_rank.php?action=get_ranklist_datetime_list";
    public static final String GET_TUSER_BALANCE = BASE_API + API_WXAPP + "user_rank_info";
    public static final String GET_ANGLE_OWNER_INFO = BASE_API + "api_guard_angle.php?action=get_angle_owner_info";
    public static final String GET_CHINA_STAR = BASE_API_STATIC + "index/star_info_list_sorted_china.json";
    public static final String GET_KOREA_STAR = BASE_API_STATIC + "index/star_info_list_sorted_korea.json";
    public static final String GET_JAPAN_STAR = BASE_API_STATIC + "index/star_info_list_sorted_japan.json";
    public static final String GET_THAILAND_STAR = BASE_API_STATIC + "index/star_info_list_sorted_thailand.json";
    public static final String SEARCH_STAR = BASE_API_SEARCH + "star_search_v2.php?";
    public static final String SEARCH_WEIBO_INS_STAR = BASE_API_SEARCH + "star_search.php?";
    public static final String USER_LOGIN_QQ = BASE_API_USER + IDOL_LOGIN_PHP + "login_qq";
    public static final String USER_LOGIN_WEIBO = BASE_API_USER + IDOL_LOGIN_PHP + "login_sina";
    public static final String USER_LOGIN_WEICHAT = BASE_API_USER + IDOL_LOGIN_PHP + "login_weixin";
    public static final String USER_LOGIN_NAME = BASE_API_USER + IDOL_LOGIN_PHP + "login_v2";
    public static final String USER_LOGIN_PRE = BASE_API_USER + IDOL_LOGIN_PHP + "prelogin";
    public static final String USER_LOGIN_PHONE_CODE = BASE_API_USER + IDOL_LOGIN_PHP + "login_verify_code";
    public static final String USER_LOGIN_NAME_AVAILABLE = BASE_API_USER + IDOL_LOGIN_PHP + "checkname";
    public static final String JOIN_GUIDE = BASE_API + "api_wxapp_list.php?action=get_app_join_group_guide";
    public static final String BIND_THIRD_PLATFORM = BASE_API_USER + IDOL_LOGIN_PHP + "bindopen";
    public static final String UNBIND_THIRD_PLATFORM = BASE_API_USER + IDOL_LOGIN_PHP + "unbindopen";
    public static final String BIND_PHONE = BASE_API_USER + IDOL_LOGIN_PHP + "bind_phone";
    /**
     * Equal text to GET_STAR_SOCIAL_FEED_LIST, since both join BASE_API, MOBLIE_IDOL_SOCIAL and
     * get_star_dongtai_list. Either name yields the same interned string.
     */
    public static final String GET_STAR_SOCIAL_PUBLISH_LIST = BASE_API + MOBLIE_IDOL_SOCIAL + "get_star_dongtai_list";
    public static final String SET_MESSAGE_TOP = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "set_message_top";
    public static final String CLEAR_MESSAGE_TOP = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "clear_message_top";
    public static final String SET_MESSAGE_ESSENCE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "set_message_essence";
    public static final String GET_ADMIN_GROUP_MEMBERS_LISTS = BASE_API + API_MOBILE_IDOL_GROUP + "get_admin_group_members_lists";
    public static final String COMMIT_FEED_ATTITUDE = BASE_API_UPDATE + MOBLIE_THEME_PHP + "commit_message_attitude";
    public static final String COMMIT_USER_NEWS_ATTITUDE = BASE_API_UPDATE + MOBLIE_IDOL + "commit_user_news_attitude";
    public static final String COMMIT_USER_NEWS_SHARE_NUM = BASE_API_STATISTIC + MOBILE_API_IDOL + "commit_user_news_sharenum";
    public static final String DEL_COMMENTS = BASE_API_UPDATE + MOBLIE_IDOL + "del_user_guangying_comment";
    public static final String ADD_USER_ENSHRINE = BASE_API_UPDATE + MOBILE_IDOL_ENSHRINE + "add_user_enshrine";
    /**
     * GET_COLLECTION_STATUS and GET_USER_ENSHRINE_STATUS resolve to the same string. Adding and
     * removing a favourite go to BASE_API_UPDATE, while both status reads go to BASE_API, all on
     * the enshrine script.
     */
    public static final String GET_COLLECTION_STATUS = BASE_API + MOBILE_IDOL_ENSHRINE + "get_user_enshrine_status";
    public static final String GET_USER_ENSHRINE_STATUS = BASE_API + MOBILE_IDOL_ENSHRINE + "get_user_enshrine_status";
    public static final String REMOVE_USER_ENSHRINE = BASE_API_UPDATE + MOBILE_IDOL_ENSHRINE + "remove_user_enshrine";
    public static final String STROKE_MONTH = BASE_API + MOBLIE_IDOL + "star_xingcheng_month";
    public static final String STROKE_MONTH_LIST = BASE_API + MOBLIE_IDOL + "star_xingcheng_list_v2";
    public static final String GET_STROKE_DETAIL = BASE_API + MOBLIE_IDOL + "star_xingcheng_single";
    public static final String GET_TUJI_LIST = BASE_API + MOBLIE_IDOL + "star_tuji_list";
    public static final String GET_CAN_STEAL = BASE_API + "api_guard_angle.php?action=get_stealable_users";
    public static final String GET_STEAL_RECORD = BASE_API + "api_guard_angle.php?action=get_stolen_records";
    public static final String DO_STEAL = BASE_API + "api_guard_angle.php?action=steal_votetimes";
    public static final String GET_REWARD_SPIRIT = BASE_API + "api_guard_angle.php?action=collect_votetimes";
    /**
     * Resolves to the same text as GET_GUARD_ANGLE, since both join BASE_API, IDOL_GUARD_ANGLE and
     * get_guard_angle.
     */
    public static final String GET_USER_IDOL_SPRITE_INFO = BASE_API + IDOL_GUARD_ANGLE + "get_guard_angle";
    public static final String GET_USER_IDOL_SPRITE_PROTECT = BASE_API + IDOL_GUARD_ANGLE + "open_aixiaodou_protect";
    public static final String GET_USER_IDOL_SPRITE_STAR = BASE_API + IDOL_GUARD_ANGLE + "collect_votetimes";
    public static final String GET_USER_IDOL_SPRITE_ACC = BASE_API + IDOL_GUARD_ANGLE + "get_angle_accs";
    public static final String GET_USER_IDOL_SPRITE_CARD = BASE_API + IDOL_GUARD_ANGLE + "get_card_list";
    public static final String GET_IDOL_SPRITE_FIRST_MASK_CHECKED = BASE_API + IDOL_GUARD_ANGLE + "first_mask_checked";
    public static final String GET_IDOL_SPRITE_FIRST_OPEN_CHECKED = BASE_API + IDOL_GUARD_ANGLE + "first_open_checked";
    public static final String GET_IDOL_SPRITE_AIXIAODOU_WORDS_CHECKED = BASE_API + IDOL_GUARD_ANGLE + "aixiaodou_words_checked";
    public static final String GET_IDOL_SPRITE_CONFIRM_LEVEL_UP = BASE_API + IDOL_GUARD_ANGLE + "confirm_level_up";
    public static final String GET_GUARD_ANGLE = BASE_API + IDOL_GUARD_ANGLE + "get_guard_angle";
    public static final String GET_GUARD_ANGLE_PROP = BASE_API + IDOL_GUARD_ANGLE + "use_card";

    public static final String GET_START_DOT = BASE_API + "api_moblie_idol_v2.php?action=get_nav_new_message_number";    //获取是否开启小红点
    public static final String GET_START_UNREAD_COUNT = BASE_API + "api_moblie_idol_v2.php?action=get_star_all_message_number"; //获取明星未读条数

    public static final String GET_IDOL_ADMIN_STATUS = BASE_API + API_APP_CHAT + "get_idol_admin_status";
    public static final String REMOVE_MAIN_MESSAGE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "remove_main_userquan_message";
    public static final String PUSH_MAIN_MESSAGE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "push_main_userquan_message";
    public static final String USER_FEED_MESSAGE_SINGLE = BASE_API + API_MOBLIE_IDOL_USERDT + "get_message_single";
    public static final String DEL_DAREN_DONGTAI = BASE_API_UPDATE + API_MOBLIE_IDOL_USERDAREN + "del_daren_dongtai";
    public static final String GET_STAR_WORKS_LIST = BASE_API + MOBLIE_IDOL_V2 + "get_star_portfolio_list";
    public static final String GET_STAR_SOCIAL_FEED_LIST = BASE_API + MOBLIE_IDOL_SOCIAL + "get_star_dongtai_list";
    public static final String GET_RECOMMEND_STAR = BASE_API + MOBLIE_IDOL_V2 + "get_recommend_star_list";
    public static final String GET_HOT_STAR = BASE_API + MOBLIE_IDOL_V2 + "get_recommend_hot_star_list";
    public static final String GET_STAR_HOMEPAGE = BASE_API + MOBLIE_IDOL_V2 + "get_star_homepage";
    public static final String GET_STAR_HOMEPAGE_HOTDATA = BASE_API + MOBLIE_IDOL_V2 + "get_star_homepage_hot_data";
    public static final String GET_STAR_HOMEPAGE_RECOMMEND = BASE_API + MOBLIE_IDOL_V2 + "get_home_page_recommend_list";
    public static final String GET_HOT_TOPIC = BASE_API + MOBLIE_THEME_PHP + "get_theme_list_hot";
    public static final String GET_RECOMMEND_TOPIC = BASE_API + MOBLIE_THEME_PHP + "get_theme_list_recommend";
    public static final String GET_MY_SUBSCRIBE_TOPIC = BASE_API + MOBLIE_THEME_PHP + "get_theme_follow";
    public static final String GET_STAR_THEME_LIST = BASE_API + MOBLIE_THEME_PHP + "get_star_theme_message_list";
    /**
     * SUBSCRIBE_THEME and SUBSCRIBE_TOPIC are equal, and so are UN_SUBSCRIBE_THEME and
     * UN_SUBSCRIBE_TOPIC. In each pair, the two names send the same action to the theme script on
     * BASE_API_UPDATE.
     */
    public static final String SUBSCRIBE_THEME = BASE_API_UPDATE + MOBLIE_THEME_PHP + "add_theme_follow";
    public static final String SUBSCRIBE_TOPIC = BASE_API_UPDATE + MOBLIE_THEME_PHP + "add_theme_follow";
    public static final String UN_SUBSCRIBE_THEME = BASE_API_UPDATE + MOBLIE_THEME_PHP + "del_theme_follow";
    public static final String UN_SUBSCRIBE_TOPIC = BASE_API_UPDATE + MOBLIE_THEME_PHP + "del_theme_follow";
    public static final String GET_SOCIAL_MEDIA_LIST = BASE_API + MOBLIE_IDOL_SOCIAL + "get_star_dongtai_media";
    public static final String GET_APP_DONGTAI_TRANSLATE = BASE_API + API_APP_DONGTAI_TRANSLATE + "get_star_dongtai_trans";
    /**
     * An absolute URL that uses none of the roots above, so changing the roots leaves it
     * untouched. It has no query string, so any parameters must be supplied separately by the
     * caller.
     */
    public static final String GET_TRANSLATE = "http://api.fanyi.baidu.com/api/trans/vip/translate";
    public static final String POST_EVENT = BASE_API + "api_chuanyun.php?action=post_event";
    public static final String COMMIT_MESSAGE_ATTITUDE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "commit_message_attitude";
    public static final String DELETE_COMMENT = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "delete_message_comment";
    public static final String COMMIT_COMMENT_ATTITUDE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "commit_comment_attitude";
    /**
     * The action commit_message_attitude is sent to three different scripts on BASE_API_UPDATE.
     * COMMIT_FEED_ATTITUDE targets the theme script, COMMIT_MESSAGE_ATTITUDE the userquanzi
     * script, and this one the star dongtai script. Picking the wrong constant posts the attitude
     * to a different script.
     */
    public static final String COMMIT_MSG_ATTITUDE = BASE_API_UPDATE + MOBLIE_IDOL_SOCIAL + "commit_message_attitude";
    /**
     * Equal to COMMIT_COMMENT_ATTITUDE, since both join BASE_API_UPDATE, MOBLIE_USER_QUANZI and
     * commit_comment_attitude.
     */
    public static final String PHOTO_COMMIT_COMMENT_ATTITUDE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "commit_comment_attitude";
    public static final String COMMIT_REPLY_ATTITUDE = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "commit_recomment_attitude";
    /**
     * Another absolute URL outside the roots. It ends in a .json path with no query string, so
     * request parameters are not part of this constant.
     */
    public static final String COMMIT_WEIBO_COMMENT = "https://api.weibo.com/2/comments/create.json";
    public static final String GET_MEMEBER_LIST = BASE_API + API_APP_CHAT + "get_memeber_list";
    public static final String GET_PUSHID = BASE_API + API_APP_CHAT + "get_pushid";
    public static final String GET_USERID = BASE_API + API_APP_CHAT + "get_userid";
    public static final String SET_PUSHID = BASE_API + API_APP_CHAT + "set_pushid";
    public static final String GET_CHAT_SIG = BASE_API + API_APP_CHAT + "get_chat_sig";
    public static final String GET_GROUP_LIST = BASE_API + API_APP_CHAT + "get_group_list";
    public static final String GET_GROUP_DETAIL = BASE_API + API_APP_CHAT + "get_group_detail";

    public static final String EXCHANGE_COIN_TO_GUARD_STAR = BASE_API + API_MOBILE_STAR_RANK + "exchange_coin_to_guard_star";    //B币兑换守护星
    public static final String GET_NON_DISTURB = BASE_API + "api_push_manager.php?action=get_non_disturb";    //获取免打扰的状态
    public static final String SET_NON_DISTURB = BASE_API + "api_push_manager.php?action=set_non_disturb";    //免打扰设置
    public static final String GET_USER_IDOL_SPRITE_FLOWER_INFO = BASE_API + IDOL_GUARD_ANGLE + "get_current_flower_gather";
    public static final String GET_DEEP_PLAN_LIST = BASE_API + MOBLIE_IDOL + "get_deep_scheme_list";    //获取口令列表
    /**
     * Has no query string at all. The first parameter a caller adds must therefore start with "?",
     * unlike the "?action=" endpoints, where added parameters start with "&".
     */
    public static final String GET_SHARE_DATA = BASE_API + "api_share_link.php";    //获取分享的数据

    public static final String GET_IDOLWX_GROUP_INFO = BASE_API + API_MOBILE_STAR_RANK + "get_idolwx_group_info";    //获取应援团信息
    public static final String CREATE_WX_GATHER = BASE_API + API_MOBILE_STAR_RANK + "create_wx_gather";    //创建应援团
    public static final String SET_GROUP_GATHER_AD_STATUS = BASE_API + API_MOBILE_STAR_RANK + "set_group_gather_ad_status";    //设置广告内容
    public static final String GET_NOW_STAR_GROUP_GATHER = BASE_API + API_MOBILE_STAR_RANK + "get_now_star_group_gather";    //获取明星应援团业绩
    public static final String GET_APP_GATHER_TIMES = BASE_API + API_MOBILE_STAR_RANK + "get_app_gather_times";
    public static final String GET_WX_STAR_GROUP_GATHER = BASE_API + API_MOBILE_STAR_RANK + "get_wx_star_group_gather";    //get 应援团明星排行
    public static final String GET_NEED_COINS = BASE_API + API_MOBILE_STAR_RANK + "get_need_coins";
    public static final String GET_REVIEW_LIVE_URL = BASE_API + MOBLIE_LIVE_PHP + "get_review_live_url";    //直播回放视频
    public static final String GET_SYS_TIME = BASE_API + MOBLIE_LIVE_PHP + "get_systime";    //获取系统时间
    public static final String GET_SUPPORT_IDOLS = BASE_API + MOBLIE_IDOL_RANK + "user_vote_star";    //获取已投票明星列表
    public static final String GET_HAS_SUBTITLE = BASE_API + MOBLIE_LIVE_PHP + "has_subtitle";    //直播房是否有字幕
    public static final String GET_LIVE_GIFT_LIST = BASE_API + MOBILE_API_IDOL + "get_pay_live_gift_list";   //获取直播应援列表
    public static final String CLEAN_GROUP_OWN = BASE_API + "api_mobile_idol_group_main.php?action=clean_group_own";    //解散团队
    public static final String CLEAN_GROUP_MEMBER = BASE_API + "api_mobile_idol_group_main.php?action=clean_group_member";    //退出团队

    public static final String GET_TV_SUBTITLE = BASE_API + MOBLIE_LIVE_PHP + "get_sub_title";
    public static final String GET_PAY_LIVE = BASE_API + MOBLIE_LIVE_PHP + "get_pay_live_single";
    public static final String GET_PAY_STATUS = BASE_API + MOBLIE_LIVE_PHP + "get_user_pay_live_status";
    public static final String LOG_LIVE_VIEWS = BASE_API_STATISTIC + MOBILE_API_IDOL + "log_pay_live_views";
    public static final String LOG_LIVE_ONLINE = BASE_API_STATISTIC + "mongo" + "/?action=log_live_online_nums";

    public static final String GET_GUARD_LIST_V2 = BASE_API + "api_moblie_idol_pay.php?action=get_guardstar_list_v2";
    public static final String GET_GUARD_STAR_LIST = BASE_API + "api_moblie_idol_pay.php?action=get_guardstar_list";
    public static final String GET_GUARD_RANK_LIST = BASE_API + MOBLIE_IDOL + "get_month_honor_list";
    public static final String GET_FANS_RANK_LIST = BASE_API + API_MOBILE_STAR_RANK + "get_fans_rank_list";        //粉丝投票称号排名
    public static final String GET_LONGEST_STAR = BASE_API + API_WXAPP_RANK + "get_user_rank_longest_star";

    /**
     * All patch card and VIP endpoints use API_VIP_POWER. The list, status and sale reads use
     * BASE_API, and every buy_* action (BUY_RANK_PATCH_CARD, BUY_PATCH_SIGN_CARD,
     * BUY_SIGN_PATCH_CARD, BUY_LIMIT_PATCH_CARD, BUY_IDOL_VIP_POWER) uses BASE_API_UPDATE.
     */
    public static final String GET_PATCH_RANK_LIST = BASE_API + API_VIP_POWER + "patch_rank_n_list";       //补签卡流水
    public static final String GET_PATCH_SIGN_LIST = BASE_API + API_VIP_POWER + "patch_sign_n_list";       //签到补签卡流水
    public static final String BUY_RANK_PATCH_CARD = BASE_API_UPDATE + API_VIP_POWER + "buy_patch_rank_n";      //购买排行补签卡
    public static final String GET_PATCH_N_DEAL_STATUS = BASE_API + API_VIP_POWER + "get_patch_n_deal_status";      //检查该配置未领取补签卡
    public static final String BUY_PATCH_SIGN_CARD = BASE_API_UPDATE + API_VIP_POWER + "buy_patch_sign";        //未签补签
    public static final String BUY_SIGN_PATCH_CARD = BASE_API_UPDATE + API_VIP_POWER + "buy_patch_sign_n";        //购买签到补签卡
    public static final String GET_TASK_LIST = BASE_API + API_WXAPP + "coin_task_v2";        //任务列表
    public static final String GET_TASK_CENTER_UNACCALIMED = BASE_API + API_WXAPP + "get_coin_task_unaccalimed";
    public static final String GET_TASK_REWARD = BASE_API + API_WXAPP + "coin_task_get_gift";        //兑换任务
    public static final String GET_GIFT_TOTAL = BASE_API + API_WXAPP + "get_coin_task_gift_total";        //领奖任务数量
    public static final String COIN_TASK_LOG = BASE_API + API_WXAPP + "coin_task_log";        //历史任务记录
    /**
     * Same text as COIN_TASK_LOG, since both append coin_task_log to BASE_API and API_WXAPP.
     */
    public static final String GET_TASK_LOG = BASE_API + API_WXAPP + "coin_task_log";
    public static final String GET_REWARD = BASE_API + API_WXAPP + "coin_task_get_gift_qq_app";        //领取奖励
    public static final String UPD_TASK_STATUS = BASE_API + API_WXAPP + "coin_task_status";
    /**
     * Sends vote_star_wxapp to api_app_rank.php, while VOTE_STAR sends the same action to
     * api_mobile_star_rank.php. Both are on BASE_API_UPDATE, so the script prefix is the only
     * difference between them.
     */
    public static final String VOTE_WITH_STARS = BASE_API_UPDATE + MOBLIE_IDOL_RANK + "vote_star_wxapp";        // 提交投票
    public static final String SHARE_SET_VOTE = BASE_API_UPDATE + MOBLIE_IDOL_RANK + "share_set_vote";        // 分享投票
    public static final String GET_PATCH_SALE = BASE_API + API_VIP_POWER + "time_limit_activity";
    public static final String GET_VIP_PAGE_LIST = BASE_API + "api_moblie_idol_member_page.php?action=list";                //会员配置
    public static final String GET_DRAW_LIST = BASE_API + "api_moblie_idol_member_page.php?action=get_activity_list";        //应援列表
    public static final String GET_DRAW_STATUS = BASE_API + "api_moblie_idol_member_page.php?action=verify_welfare_chance";        //应援检测
    public static final String GET_DRAW = BASE_API + "api_moblie_idol_member_page.php?action=daily_welfare";        //抽取应援排行卡
    public static final String ADD_LIVE_GIFT = BASE_API_UPDATE + MOBLIE_IDOL + "add_pay_live_gift";                     //赠送礼物
    public static final String BUY_LIMIT_PATCH_CARD = BASE_API_UPDATE + API_VIP_POWER + "buy_time_limit_activity";     //通用接口
    public static final String GET_FIREWORK = BASE_API + API_APP_FIREWORK + "get_list";     //获取当前烟花列表
    public static final String PUBLISH_FIREWORK = BASE_API + API_APP_FIREWORK + "firework_express";     //发射烟花
    public static final String SF_STAR_INFO = BASE_API + API_APP_RANK + "2020_spring_star_data";     //获取应援星主页面数据
    public static final String GET_ALL_RANK_LIST_DESC = BASE_API + API_MOBILE_STAR_RANK + "get_all_rank_list_desc";     //全部排行列表
    public static final String GET_USER_IDOL_CARD_INFO = BASE_API + API_APP_RANK + "get_user_rankcard_index";                //排行卡片首页信息
    public static final String GET_USER_EXCLUSIVECARD_INDEX = BASE_API + API_APP_RANK + "get_user_exclusive_card_index";        //专属卡首页信息
    public static final String GET_USER_IDOL_SPRITE_MON_INFO = BASE_API + IDOL_GUARD_ANGLE + "get_month_total_votetimes";
    public static final String GET_USER_EXCLUSIVECARD = BASE_API + API_APP_RANK + "get_user_exclusive_card";        //专属卡片列表
    public static final String GET_SEND_FLOWER = BASE_API + IDOL_GUARD_ANGLE + "send_gather_flower";        //给应援团赠送鲜花
    public static final String BUY_IDOL_VIP_POWER = BASE_API_UPDATE + API_VIP_POWER + "buy_vip_power";        //购买会员
    /**
     * GET_IDOL_VIP_POWER and GET_VIP_POWER on the next line carry the same script and action,
     * get_vip_power. The first goes to BASE_API_UPDATE and the second to BASE_API.
     */
    public static final String GET_IDOL_VIP_POWER = BASE_API_UPDATE + API_VIP_POWER + "get_vip_power";        //会员信息
    public static final String GET_VIP_POWER = BASE_API + API_VIP_POWER + "get_vip_power";
    public static final String INIT_IDOL_VIP_DISCOUNT = BASE_API_UPDATE + API_VIP_POWER + "get_vip_power_price_activity";        //会员折扣卡
    public static final String BEFORE_PAY_CHECK_LIMIT = BASE_API + MOBLIE_IDOL + "before_pay_check_limit";        //支付校验
    public static final String JOIN_WX_GATHER = BASE_API + API_MOBILE_STAR_RANK + "join_wx_gather";        //加入应援团
    public static final String JOIN_GROUP = BASE_API + "api_mobile_idol_redeem_code.php?action=get_banner";        //当前群码
    public static final String GET_ACTIVITY_TIME_INFO_11_S = BASE_API + "api_idol_activity_vote.php?action=get_activity_time_info_11_s";        //11活动日期
    public static final String GET_SHURE_ACTIVITY_VOTE_STATUS = BASE_API + API_MOBILE_STAR_RANK + "get_shure_activity_vote_status";        //投票按钮
    public static final String GET_STAR_RANK_NUM_INFO = BASE_API + API_MOBILE_STAR_RANK + "get_star_rank_num_info";    //获取上榜排名
    public static final String GET_STAR_RANK_BANNER = BASE_API + MOBLIE_IDOL_V2 + "get_wx_star_rank_lunbotu";    //获取明星轮播图
    public static final String GET_STAR_USER_CONFIG_INFO = BASE_API + "api_idol_fire_power.php?action=get_star_user_config_info";
    public static final String GET_GROUP_GATHER_TASK = BASE_API + "api_mobile_star_rank.php?action=get_group_gather_task";        //获取应援团资产信息
    public static final String GET_USER_IDOL_CARD_LIST_ALL_INFO = BASE_API + API_APP_RANK + "get_user_rank_card_all";                //获取不区分是否过期的排行卡片列表
    public static final String GET_USER_IDOL_CARD_LIST_FINO = BASE_API + API_APP_RANK + "get_user_rank_card";                    //获取未过期的排行卡片列表
    public static final String CXSDK_AD_URL = " http://www.changxianapp.com/api/channel/banner?";        //长线平台广告
    /**
     * IDOL_LOGO, IDOL_SHARE_URL_NORMAL and YOUZAN_LOGIN are complete links rather than action
     * endpoints. They carry no "?action=" part and follow none of the roots above.
     */
    public static final String IDOL_LOGO = "https://img.fanhub.example/android_sys/idol_logo.jpg";
    public static final String IDOL_SHARE_URL_NORMAL = "https://fanhub.example/app.html";
    public static final String YOUZAN_LOGIN = "https://uic.youzan.com/sso/open/login";

    /**
     * ZINIANIMAGE and ANGLEIMAGE are fixed image links used as written. They are not built from
     * any root, so a root change does not reach them.
     */
    public static final String ZINIANIMAGE = "https://img.fanhub.example/origin/2020/01/08/e0999cc1cb29636dfc52fb6b1964de241578471245.gif";
    public static final String ANGLEIMAGE = "https://img.fanhub.example/origin/2020/01/08/f6071534fb947dc505d96c1f8e34c78d1578471481.gif";

    public static final String REOPEN_ANGEL = BASE_API + "api_guard_angle.php?action=reopen_angel";
    /**
     * Written as one literal, so it does not follow edits to BASE_API_UPDATE or API_APP_RANK, even
     * though its text equals BASE_API_UPDATE + API_APP_RANK + "buy_patch_card".
     */
    public static final String GUARDIAN_BUY_PATCH_CARD = "https://update.fanhub.example/api_app_rank.php?action=buy_patch_card";//守护者补签卡
    public static final String GET_COMMENTS = BASE_API + MOBLIE_IDOL + "get_user_guangying_comment";//回复信息
    public static final String COMMIT_RECOMMENT = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "commit_message_recomment";//回复信息
    public static final String GET_COMMENTS_QUANZI = BASE_API + "api_moblie_idol_userquanzi.php?action=get_message_comment_list";//回复信息
    public static final String GET_COMMENTS_SUBSCRIBE = BASE_API + MOBLIE_THEME_PHP + "get_message_comment_list";//回复信息
    public static final String GET_STAR_SELECTED_COMMENTS = BASE_API + MOBLIE_USER_QUANZI + "get_message_wakeup_list";//拥有特权的明星评论
    public static final String COMMIT_COMMENT = BASE_API_UPDATE + MOBLIE_IDOL_SOCIAL + "commit_message_comment";//评论
    public static final String DELETE_RECOMMENT = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "delete_message_recomment";//评论
    public static final String GET_COMMENTS_QUANZI_SINGLE = BASE_API + "api_moblie_idol_userquanzi.php?action=get_message_comment_single";//评论
    public static final String GET_SOCIAL_DYNAMIC_SINGLE = BASE_API + MOBLIE_IDOL_SOCIAL + "get_star_dongtai_single";
    /**
     * SUBSCRIBE_SINGLE_MESSAGE targets get_theme_message_single on the theme script.
     * GET_THEME_SINGLE_MESSAGE on the next line targets get_message_single on the userquanzi
     * script.
     */
    public static final String SUBSCRIBE_SINGLE_MESSAGE = BASE_API + "api_moblie_idol_theme.php?action=get_theme_message_single";//subscribe 单条信息
    public static final String GET_THEME_SINGLE_MESSAGE = BASE_API + "api_moblie_idol_userquanzi.php?action=get_message_single";//topic 单条信息
    /**
     * The comment endpoints come in matching sets per script, each on BASE_API: a comment list, a
     * single comment and a reply list. For the social script these are GET_COMMENTS_SOCIAL,
     * GET_COMMENTS_SOCIAL_SINGLE and GET_COMMENTS_SOCIAL_SINGLE_RECOMMENT_LIST. Only the social
     * list uses the action get_message_comment_list_v2.
     */
    public static final String GET_COMMENTS_SOCIAL = BASE_API + MOBLIE_IDOL_SOCIAL + "get_message_comment_list_v2";//社区评论
    public static final String GET_COMMENTS_SOCIAL_SINGLE = BASE_API + MOBLIE_IDOL_SOCIAL + "get_message_comment_single";//社区单条评论
    public static final String GET_COMMENTS_SUBSCRIBE_SINGLE = BASE_API + MOBLIE_THEME_PHP + "get_message_comment_single";//订阅单条评论
    public static final String GET_COMMENTS_QUANZI_SINGLE_RECOMMENT_LIST = BASE_API + MOBLIE_USER_QUANZI + "get_message_recomment_list";//话题回复列表
    public static final String GET_COMMENTS_SOCIAL_SINGLE_RECOMMENT_LIST = BASE_API + MOBLIE_IDOL_SOCIAL + "get_message_recomment_list";//社区回复列表
    public static final String GET_COMMENTS_SUBSCRIBE_SINGLE_RECOMMENT_LIST = BASE_API + MOBLIE_THEME_PHP + "get_message_recomment_list";//订阅回复列表
    public static final String GUARDIAN_PATCHCARD_LIST = BASE_API + API_APP_RANK + "patchcard_list_activity";//修复历史
    public static final String GUARDIAN_PATCH_CALENDAR = BASE_API_UPDATE + API_APP_RANK + "patch_calendar";//修复
    public static final String GUARDIAN_CALENDAR_LIST = BASE_API + API_APP_RANK + "calendar";//签到记录
    /**
     * Posting live danmu goes to BASE_API_UPDATE and fetching goes to BASE_API, both on
     * api_mobile_idol_comment.php. GET_DANMU reads from the separate television script.
     */
    public static final String COMMIT_LIVE_DANMU = BASE_API_UPDATE + "api_mobile_idol_comment.php?action=commenting";//直播弹幕
    public static final String LIVE_GET_DANMU = BASE_API + "api_mobile_idol_comment.php?action=comments";//直播弹幕
    public static final String GET_CUSTOM_AD = BASE_API + "api_idol_7years.php?action=get_custom_ad";//气泡信息
    public static final String GET_DANMU = BASE_API + "api_moblie_idol_television.php?action=get_television_danmu_list";//电视剧弹幕
    public static final String ADD_STAR_VOTE_TIME = BASE_API_UPDATE + API_MOBILE_STAR_RANK + "add_star_vote_time";//重要时刻增加观看时间
    public static final String LATEST_SKILL_LOG = BASE_API + "api_group_skill.php?action=latest_skill_log";//获取最新技能使用状态
    public static final String GET_GLOW_SHARE_DATA = BASE_API + MOBLIE_IDOL_V2 + "get_share_detail";//属性技能使用返回分享的信息
    public static final String GAME_RECOMMED = "https://fanhub.example/game_center.json";//游戏推荐接口
    public static final String GET_FANS_GUARD_DAYS_LIST = BASE_API + API_MOBILE_STAR_RANK + "get_fans_guardvote_days_list";//获取自己投票明细直播日期
    public static final String COMMIT_REPORT = BASE_API_UPDATE + MOBLIE_USER_QUANZI + "charge";
    public static final String GET_USER_IN_GROUP = BASE_API + API_APP_CHAT + "get_user_in_group";//获取群组列表

    /**
     * USER_REDEEM_CODE and JOIN_GROUP both write the redeem code script as a literal, with the
     * same text as API_REDEEM_CODE. They do not follow edits to that prefix.
     */
    public static final String USER_REDEEM_CODE = BASE_API + "api_mobile_idol_redeem_code.php?action=use_redeem_code";//兑换激活码
    public static final String THUMB_UP = BASE_API + API_IDOL_USER_THUMB_UP + "thumb_up";
    public static final String USER_THUMB_UP_INFO = BASE_API + API_IDOL_USER_THUMB_UP + "user_thumb_up_info";
    /**
     * Versioned actions are separate endpoints. BIND_PHONE, BIND_PHONE_V2 and BIND_PHONE_V3 each
     * name a different action on login.php, so moving a caller between versions changes only the
     * action suffix.
     */
    public static final String USER_LOGIN_PHONE_CODE_V3 = BASE_API_USER + IDOL_LOGIN_PHP + "login_verify_code_v3";
    public static final String BIND_PHONE_V3 = BASE_API_USER + IDOL_LOGIN_PHP + "bind_phone_v3";
    public static final String USER_LOGIN_NAME_V3 = BASE_API_USER + IDOL_LOGIN_PHP + "login_v3";
    public static final String BIND_PHONE_V2 = BASE_API_USER + IDOL_LOGIN_PHP + "bind_phone_v2";
    /**
     * Declared above the two endpoints that use it. A static field initializer may not read a
     * static field declared later by its simple name, so moving this below GET_TEEN_MODE_INFO
     * would stop compilation.
     */
    public static final String API_TEEN_MODE = "api_teenagers_mode.php?action=";//api_teenagers_mode
    public static final String GET_TEEN_MODE_INFO = BASE_API + API_TEEN_MODE + "get_mode_info";//get_mode_info
    public static final String TEEN_MODE_RESET_DONE = BASE_API + API_TEEN_MODE + "reset_done";//reset_done
    public static final String DELETE_CHECK = BASE_API_USER + IDOL_LOGIN_PHP + "clean_account_test";//注销账号检测
    public static final String GET_USER_CANCELLATION = BASE_API_USER + IDOL_LOGIN_PHP + "clean_account";//注销账号
    public static final String GET_USER_BANNED = BASE_API + MOBLIE_USER_QUANZI + "check_user_banned_words";//检查用户被封禁的状态
    /**
     * Names api_moblie_idol_video.php, a different script from the api_moblie_video.php behind
     * API_STAR_VIDEO and the video counters. The homepage feed lists below use this one;
     * GET_VIDEO_FEED uses the other. Like API_TEEN_MODE, it is declared before its first use.
     */
    public static final String MOBLIE_IDOL_VIDEO = "api_moblie_idol_video.php?action=";//api_moblie_idol_video
    public static final String GET_HOMEPAGE_MAIN_FEED_VIDEOLIST = BASE_API + MOBLIE_IDOL_VIDEO + "get_video_recommend_list";//微主页视频列表
    public static final String GET_HOMEPAGE_MAIN_FEED_USERSHARE = BASE_API + MOBLIE_IDOL_VIDEO + "get_video_original_list_by_user";//微主页用户分享列表
    /**
     * Reading MOBLIE_IDOL here is allowed because it is declared earlier in the class. Constants
     * added at the end may use any prefix above them, but not one placed after them.
     */
    public static final String GET_USER_RANK_HONOR_INFO = BASE_API + MOBLIE_IDOL + "get_user_honor_list";    //获取我的荣誉信息
    public static final String GET_VIDEO_ALL_LIST = BASE_API + MOBLIE_IDOL + "get_index_video_all";    //获取视频全部模式

}
