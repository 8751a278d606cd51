/*
 * Declares string constants and nothing else: one platform connectivity action, one permission
 * name, and many app-local keys, most of them lower-case snake_case. There are no methods, no
 * instance state and no required call order; readers simply reference the fields statically. Each
 * field is a compile-time constant, so javac copies the literal into every class that reads it,
 * and a changed value reaches those classes only when they are recompiled. Two pieces of code
 * agree on a key only when their strings are equal, so the value, not the field name, is what
 * sender and receiver share.
 */
package com.ixrivex.android.config;

/**
 * All members are static, so code reads them as IdolBroadcastConfig.NAME without ever creating an
 * instance. No field can change at run time, so any thread may read any of them without locking.
 */
public class IdolBroadcastConfig {


    /**
     * This is the platform's ConnectivityManager.CONNECTIVITY_ACTION string, so it must keep the
     * android.net.conn prefix and upper-case tail exactly as shown. On Android 7.0 and later the
     * system delivers this action only to receivers registered at run time through a Context, not
     * to receivers declared in the manifest.
     */
    public static final String CONNECTIVITY_CHANGE = "android.net.conn.CONNECTIVITY_CHANGE";

    /**
     * Not an action: the signature permission that AndroidManifest.xml declares and holds. Below
     * API 33, where Context.RECEIVER_NOT_EXPORTED doesn't exist, a receiver registered with it gets
     * only this app's own broadcasts and the system's.
     */
    public static final String RECEIVER_NOT_EXPORTED_PERMISSION = "com.ixrivex.android.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";

    /**
     * For this field and most that follow, the value is the field name in lower case, so a string
     * seen in a log can usually be traced back by upper-casing it. Unlike the permission above,
     * these values carry no package prefix.
     */
    public static final String ACTIVITY_FINISH = "activity_finish";
    /**
     * Both this value and ACTIVITY_FINISH end in _finish, but they are separate strings, so code
     * that checks for one does not react to the other.
     */
    public static final String BROWSER_ACTIVITY_FINISH = "browser_activity_finish";
    public static final String ACTIVITY_IDOL_MAINADLAYER_FINISH = "activity_idol_mainadlayer_finish";
    /**
     * The name and the value both spell cancle; any literal written elsewhere to match this key
     * must copy that spelling letter for letter, or the comparison fails.
     */
    public static final String CANCLE_ONE_REQUEST = "cancle_one_request";

    //设置新的偶像到锁屏接受广播
    public static final String UPDATE_LOCK_SCREEN_IDOL_DATA = "update_lock_screen_idol_data";

    //设置新的偶像名到锁屏接受广播
    public static final String UPDATE_LOCK_SCREEN_IDOL_NAME = "update_lock_screen_idol_name";

    //设置新的通知Idol偶像广播
    public static final String UPDATE_NOTIFY_IDOL = "update_notify_idol";

    /**
     * Pairs with UPDATE_NOTIFY_IDOL above, just as UPDATE_LOCK_SCREEN_IDOL_NAME pairs with
     * UPDATE_LOCK_SCREEN_IDOL_DATA. This value starts with update_notify_idol, so a startsWith
     * test on the shorter key would also accept this one; only an equality test keeps them apart.
     */
    public static final String UPDATE_NOTIFY_IDOL_NAME = "update_notify_idol_name";

    //重新到试图到第一视图
    public static final String RESET_LOCK_SCREEN_PAGER = "reset_lock_screen_pager";

    //首页签到偶像更新榜单列表数据(内地)
    public static final String UPDATE_IDOL_SIGN_RANK_LIST_CHINA = "update_idol_sign_rank_list_china";

    //首页签到偶像更新榜单列表数据(韩语)
    public static final String UPDATE_IDOL_SIGN_RANK_LIST_KOREA = "update_idol_sign_rank_list_korea";

    /**
     * The next three values share the square_init_ prefix and differ only in their tails; a
     * receiver that must handle all three has to compare against each full string, since nothing
     * here groups them.
     */
    public static final String SQUARE_INIT_CHN_DATA = "square_init_chn_data";
    public static final String SQUARE_INIT_KOREA_DATA = "square_init_korea_data";
    /**
     * The longest of the three square_init_ values; its tail is the only part that separates it
     * from the two above.
     */
    public static final String SQUARE_INIT_PROJECT_CONFLUENCE_DATA = "square_init_project_confluence_data";

    //更新签到成功之后的按钮状态(内地)
    public static final String UPDATE_SIGN_BUTTON_STATE_CHINA = "update_sign_button_state_china";

    //更新签到成功之后的按钮状态(韩语)
    public static final String UPDATE_SIGN_BUTTON_STATE_KOEAR = "update_sign_button_state_koear";


    //广播后台回调签到广播
    public static final String SIGN_FOR_IDOL = "sign_for_idol";

    //分享获取积分广播
    public static final String SIGN_SHARE_GET_SCORE = "sign_share_get_score";

    /**
     * Opens a group whose other four members, ending in _pre_payment, _pre_delivery,
     * _pre_take_delivery and _pre_evaluation, are declared much further down; editing the shared
     * prefix means editing all five literals.
     */
    public static final String INIT_TAOBAO_TAE_ORDER_MAIN_ALL = "init_taobao_tae_order_main_all";

    //更新消息接收框的数字
    public static final String UPDATE_FRAGMENT_NOTICE_MESSAGE_UNREAD_NUM = "update_fragment_notice_message_unread_num";

    //更新的活动榜单的头像url
    public static final  String UPDATE_RANK_AVATAR_URL = "update_rank_avatar_url";

    /**
     * The constant is only a name; any interval value that goes with it is not held in this class
     * and has to be supplied wherever the key is used.
     */
    public static final String CHANGE_GET_LIVE_LIST_SERVICE_INTERVAL = "change_get_live_list_service_interval";

    //跳转到韩剧视图
    public static final String ENTER_KOREA_TV = "enter_korea_tv";

    /**
     * The value keeps gointo as one word, exactly as the field name does.
     */
    public static final  String GOINTO_HOMEPAGE = "gointo_homepage";

    /**
     * This value and the one below both start with finish_main_, but each is a distinct key.
     */
    public static final String FINISH_MAIN_FRAGMENT_PAGE = "finish_main_fragment_page";
    /**
     * FINISH_MAIN_WEL_ACTIVITY, declared near the end of the class, is this same string without
     * the _and_jump tail; because its value is a prefix of this one, only an exact comparison
     * tells the two apart.
     */
    public static final String FINISH_MAIN_WEL_ACTIVITY_AND_JUMP = "finish_main_wel_activity_and_jump";




    /**
     * Custom Event 开启应用时候进行记录
     */
    public static final String NEED_LOG_LAUNCH_NUM = "need_log_launch_num";

    /**
     * Like NEED_LOG_LAUNCH_NUM above, this value begins with need_; the rest is the field name
     * lower-cased.
     */
    public static final String NEED_ALIMAMA_UMWALL = "need_alimama_umwall";

    /**
     * Four values share log_idol_movies_video_ and differ only in the segment before _view; this
     * one has no segment there, so it is also a prefix of none of the others but sorts first.
     */
    public static final String LOG_IDOL_MOVIES_VIDEO_VIEW = "log_idol_movies_video_view";
    /**
     * Differs from LOG_IDOL_MOVIES_VIDEO_VIEW only by the inserted play_ segment.
     */
    public static final String LOG_IDOL_MOVIES_VIDEO_PLAY_VIEW = "log_idol_movies_video_play_view";
    /**
     * Differs from the base _video_view key only by the inserted download_ segment.
     */
    public static final String LOG_IDOL_MOVIES_VIDEO_DOWNLOAD_VIEW = "log_idol_movies_video_download_view";
    /**
     * Differs from the base _video_view key only by the inserted notify_ segment; a receiver
     * wanting all four must list each full string.
     */
    public static final String LOG_IDOL_MOVIES_VIDEO_NOTIFY_VIEW = "log_idol_movies_video_notify_view";

    /**
     * The value is the field name lower-cased; no wifi or mobile variant of this key is declared
     * here.
     */
    public static final String NON_WIFI_DIALOG_SHOW = "non_wifi_dialog_show";


    //Idol 偶像剧Notification通知偶像回调广播
    public static final String SHOW_NOTIFY_IDOL_DIALOG = "show_notify_idol_dialog";


    /**
     * 退出服务广播ACtion
     */
    public static final String STOP_IDOL_EXIT_SERVICE_ACTION = "stop_idol_exit_service_action";


    /**
     * Root of the cpa_download_new family: the _cancel_notification, _fail, _cancel, _notification
     * and _install keys below all begin with this exact string, so a prefix test against it would
     * match all six.
     */
    public static final String CPA_DOWNLOAD_NEW = "cpa_download_new";


    /**
     * Begins with the CPA_DOWNLOAD_NEW_CANCEL value declared below it, so the shorter key is a
     * prefix of this one; compare whole strings to keep them apart.
     */
    public static final String CPA_DOWNLOAD_NEW_CANCEL_NOTIFICATION = "cpa_download_new_cancel_notification";

    /**
     * 通知下载失败的广播
     */
    public static final String CPA_DOWNLOAD_NEW_FAIL = "cpa_download_new_fail";


    /**
     * 通知下载取消的广播
     */
    public static final String CPA_DOWNLOAD_NEW_CANCEL = "cpa_download_new_cancel";


    /**
     * Also begins with cpa_download_new_, like every other key in this family; the _notification
     * tail alone separates it from the root key.
     */
    public static final String CPA_DOWNLOAD_NEW_NOTIFICATION = "cpa_download_new_notification";


    /**
     * Last of the six cpa_download_new keys; its _install tail appears in no other key of the
     * family.
     */
    public static final String CPA_DOWNLOAD_NEW_INSTALL = "cpa_download_new_install";

    //直播，发表完成
    public static final String IDOL_LIVE_PUBLISH_LIVE_DONE = "idol_live_publish_live_done";

    //预告，发表完成
    public static final String IDOL_LIVE_PUBLISH_TRAILER_DONE = "idol_live_publish_trailer_done";

    /**
     * Shares the idol_live_ prefix and _done suffix with the two publish keys above; the
     * upload_live_photo segment is what distinguishes it.
     */
    public static final String IDOL_LIVE_UPLOAD_LIVE_PHOTO_DONE = "idol_live_upload_live_photo_done";

    /**
     * Pairs with STOP_GET_LIVE_LIST_SERVICE_ACTION below; the two values differ only in their
     * first word, start versus stop.
     */
    public static final String START_GET_LIVE_LIST_SERVICE_ACTION = "start_get_live_list_service_action";

    /**
     * Stop half of the get_live_list pair; CHANGE_GET_LIVE_LIST_SERVICE_INTERVAL above uses the
     * same get_live_list_service segment but is a separate key.
     */
    public static final String STOP_GET_LIVE_LIST_SERVICE_ACTION = "stop_get_live_list_service_action";

    /**
     * The read pair is declared stop first and start second, the reverse of the get pair above;
     * order in the class has no effect on the values.
     */
    public static final String STOP_READ_LIVE_LIST_SERVICE_ACTION = "stop_read_live_list_service_action";

    /**
     * Start half of the read_live_list pair; it differs from START_GET_LIVE_LIST_SERVICE_ACTION
     * only in read versus get.
     */
    public static final String START_READ_LIVE_LIST_SERVICE_ACTION = "start_read_live_list_service_action";

    //无连接网络状态
    public static final String NETWORK_STATUS_CONNECT_FAILED = "network_status_connect_failed";

    //wifi网络状态
    public static final String NETWORK_STATUS_CONNECT_WIFI = "network_status_connect_wifi";

    //移动网络状态
    public static final String NETWORK_STATUS_CONNECT_MOBILE = "network_status_connect_mobile";

    //偶像里面的Packagebroadcast Start
    //广播接收安装包的action
    public static final String IDOL_ACTION_PACKAGE_ADDED = "idol_action_package_added";
    //广播接收卸载包的action
    public static final String IDOL_ACTION_PACKAGE_REMOVED = "idol_action_package_removed";
    //广播接收替换包的action
    public static final String IDOL_ACTION_PACKAGE_REPLACED = "idol_action_package_replaced";
    /**
     * This value is a prefix of both idol_app_exit_ keys around it, so only an exact comparison
     * separates the three.
     */
    public static final String IDOL_APP_EXIT = "idol_app_exit";
    //偶像剧退出广告状态改变广播
    public static final String IDOL_APP_EXIT_AD_STATE_UPDATE = "idol_app_exit_ad_state_update";
    /**
     * Extends idol_app_exit with _service_stop; compare STOP_IDOL_EXIT_SERVICE_ACTION above, which
     * names a similar idea with a different, unrelated string.
     */
    public static final String IDOL_APP_EXIT_SERVICE_STOP = "idol_app_exit_service_stop";
    /**
     * Pairs with IDOL_AD_CLOSE_DIALOG below; both start with idol_ad_close_ and differ only in the
     * last word.
     */
    public static final String IDOL_AD_CLOSE_CURRENT = "idol_ad_close_current";
    /**
     * Second of the idol_ad_close_ pair.
     */
    public static final String IDOL_AD_CLOSE_DIALOG = "idol_ad_close_dialog";
    /**
     * Shares only the idol_ad_ prefix with the two close keys above.
     */
    public static final String IDOL_AD_VIDEO_PATCH_PHOTO_STATE = "idol_ad_video_patch_photo_state";
    //偶像里面的Packagebroadcast End


    public static final String SHOW_MARKET_DIALOG = "show_market_dialog";

    /**
     * This value and XC_ACTION_UPDATE below both end in _action_update; the first segment alone
     * tells them apart.
     */
    public static final String ALBUM_ACTION_UPDATE = "album_action_update";
    /**
     * Shares the circle_theme_ prefix with the several circle_theme_ keys declared later, none of
     * which extends this exact string.
     */
    public static final String CIRCLE_THEME_ADMIN = "circle_theme_admin";
    /**
     * Ends in _action_update like ALBUM_ACTION_UPDATE two lines up.
     */
    public static final String XC_ACTION_UPDATE = "xc_action_update";

    // 通知广告被点击
    public static final String AD_CLICK = "ad_click";


    //标示剧照详情的item点击分享
    public static final String STAR_PHOTO_ALBUM_SHARE = "star_photo_album_share";


    //偶像劇选集的点击播放
    public static final String PLAY_RELATED_VIDEO = "play_related_video";

    //标示剧照底部显示虚化效果蒙板广播(PhotoGalleryActivity)
    public static final String SET_TRANSPARENT_VISIBILITY = "set_transparent_visibility";

    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_BILLBOARD_VIDEO_DIALOG = "show_billboard_video_dialog";
    /**
     * The value keeps the ac segment exactly as the field name has it.
     */
    public static final String CLOSE_REWARD_AC = "close_reward_ac";


    /**
     * The value spells unenshrine as one word; it has no shared prefix with the
     * init_photo_fragment_enshrine_ keys declared further down.
     */
    public static final String IDOL_USER_MAIN_UNENSHRINE_CONFIRM = "idol_user_main_unenshrine_confirm";

    /************************************************************偶像Live播放业务*******************************************************************/
    //离开直播播放页面发布退出观看Live请求的广播
    public static final String CONFIRM_CLOSE_AUDIO_LIVE_RECEIVE = "confirm_close_audio_live_receive";

    //点击关闭直播发布页面,发布关闭直播请求事件
    public static final String CONFIRM_CLOSE_AUDIO_LIVE_PUBLISH = "confirm_close_audio_live_publish";

    //网络异常，播放器异常
    public static final String AUDIO_LIVE_ROOM_RECEIVER_UNKNOWN_ERROR = "audio_live_room_receiver_unknown_error";

    //网络异常，缓冲开始
    public static final String AUDIO_LIVE_ROOM_RECEIVER_ON_BUFFERING_STATUS = "audio_live_room_receiver_on_buffering_status";

    //网络异常，结束缓冲中
    public static final String AUDIO_LIVE_ROOM_RECEIVER_OFF_BUFFERING_STATUS = "audio_live_room_receiver_off_buffering_status";

    //网络异常，播放器异常
    public static final String AUDIO_LIVE_ROOM_PUBLISHER_UNKNOWN_ERROR = "audio_live_room_publisher_unknown_error";

    /**
     * Publisher-side counterpart to the unknown-error key above; the receiver side declares only
     * an unknown-error key, with no recorder form.
     */
    public static final String AUDIO_LIVE_ROOM_PUBLISHER_RECORDER_ERROR = "audio_live_room_publisher_recorder_error";

    //网络异常，结束缓冲
    public static final String AUDIO_LIVE_ROOM_PUBLISHER_OFF_BUFFERING_STATUS = "audio_live_room_publisher_off_buffering_status";

    //网络异常，开始缓冲
    public static final String AUDIO_LIVE_ROOM_PUBLISHER_ON_BUFFERING_STATUS = "audio_live_room_publisher_on_buffering_status";

    /**
     * The value is the field name lower-cased; it carries no count itself, so any number that
     * accompanies it must travel separately.
     */
    public static final String UPDATE_AUDIO_LIVE_PUBLISH_TRAFFIC_COUNT = "update_audio_live_publish_traffic_count";

    /**
     * The value is the field name lower-cased.
     */
    public static final String SET_AUDIO_LIVING_HEAD_IMAGE = "set_audio_living_head_image";

    /**
     * Carries no count; like the traffic-count key above, the number must be supplied wherever the
     * key is used.
     */
    public static final String UPDATE_CURRENT_CHATROOM_ONLINE_USER_COUNT = "update_current_chatroom_online_user_count";

    //标示直播视图左右滑动选项卡
    public static final String AUDIO_LIVING_VIEW_SWITCH = "audio_living_view_switch";


    /**********************************************************偶像Live播放业务end****************************************************************/

    public static final String UPLOADED_ONE_ITEM_DONE = "uploaded_one_item_done";

    /**
     * This value is a prefix of UPLOADED_ONE_ITEM_DONE just above, so a startsWith test on it
     * would accept both.
     */
    public static final String UPLOADED_ONE_ITEM = "uploaded_one_item";


    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_CURRENT_TAB = "change_current_tab";

    /**
     * The value is the field name lower-cased; the idol_movie_library_ prefix is shared with the
     * new_*_init keys declared later.
     */
    public static final String IDOL_MOVIE_LIBRARY_LIST_CHANGE = "idol_movie_library_list_change";


    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SUBSCRIBE_DONE = "idol_subscribe_done";

    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_VIDEO_LOADING = "show_video_loading";


    /**
     * The next three keys share idol_screen_locker_; this one is the only one not about an
     * activity finishing.
     */
    public static final String IDOL_SCREEN_LOCKER_START_CAMERA = "idol_screen_locker_start_camera";
    /**
     * This value is a prefix of the _on_create key on the next line.
     */
    public static final String IDOL_SCREEN_LOCKER_ACTIVITY_FINISH = "idol_screen_locker_activity_finish";
    /**
     * Extends IDOL_SCREEN_LOCKER_ACTIVITY_FINISH with _on_create, so the two can be told apart
     * only by comparing whole strings.
     */
    public static final String IDOL_SCREEN_LOCKER_ACTIVITY_FINISH_ON_CREATE = "idol_screen_locker_activity_finish_on_create";


    //Begin 更新下载项的广播
    public static final String DOWNLOADING_ITEM_DONE = "downloading_item_done";
    /**
     * Both this value and DOWNLOADING_ITEM_DONE begin with downloading_item_; they differ only in
     * the final word.
     */
    public static final String DOWNLOADING_ITEM_DELETE = "downloading_item_delete";
    /**
     * The value keeps the det segment exactly as the field name has it.
     */
    public static final String DOWNLOADED_DET_DELETE = "downloaded_det_delete";
    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_DOWNLOAD_ITEM = "update_download_item";
    /**
     * The value is the field name lower-cased.
     */
    public static final String BEGIN_DOWNLOAD_UPDATE_FILE = "begin_download_update_file";

    /**
     * The value is the field name lower-cased; it carries no state value itself.
     */
    public static final String SCROLL_STATE = "scroll_state";
    /**
     * The value is the field name lower-cased.
     */
    public static final String REFRESH_SUPPORT_STATE = "refresh_support_state";
    /**
     * The value is the field name lower-cased.
     */
    public static final String ON_CLICK_PERSONAL_MESSAGE = "on_click_personal_message";


    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_PLAYER = "init_player";
    /**
     * The value is the field name lower-cased.
     */
    public static final String VIDEO_DEFINITION_CHANGED = "video_definition_changed";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_VIDEO_BG = "show_video_bg";//显示占位图
    /**
     * The value is the field name lower-cased.
     */
    public static final String JOIN_GUIDES = "join_guides";//加入登入导航页
    /**
     * The value is the field name lower-cased.
     */
    public static final String LOGIN_DONE_TIPS = "login_done_tips";
    /**
     * The value is the field name lower-cased.
     */
    public static final String LOGIN_BG_CACHED = "login_bg_cached";//缓存登入背景图

    /**
     * This key and the two below share change_chatroom_ and end in _state; only the middle word
     * distinguishes them.
     */
    public static final String CHANGE_CHATROOM_ONLINE_FRAGMENT_STATE = "change_chatroom_online_fragment_state";
    /**
     * Second of the three change_chatroom_ state keys.
     */
    public static final String CHANGE_CHATROOM_DETAIL_FRAGMENT_STATE = "change_chatroom_detail_fragment_state";
    /**
     * Third of the three change_chatroom_ state keys.
     */
    public static final String CHANGE_CHATROOM_KEYBOARD_STATE = "change_chatroom_keyboard_state";


    //标示设置偶像剧微信群聊信息广播（群聊天室）
    public static final String SHOW_WX_INFO = "show_wx_info";

    /**
     * Shares the change_chatroom_ prefix with the three keys above but ends in _content, not
     * _state.
     */
    public static final String CHANGE_CHATROOM_INPUT_EDITTEXT_CONTENT = "change_chatroom_input_edittext_content";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_CHATROOM_CHAT_CONTENT = "update_chatroom_chat_content";

    public static final String SET_SMS_RING = "set_sms_ring";//设置请求提示音
    /**
     * The value is the field name lower-cased.
     */
    public static final String BELL_SET = "bell_set";
    public static final String USER_FOLLOW_CHANGED = "user_follow_changed";//用户登出、取消关注、关注数据改变后的广播
    public static final String FOLLOW_UPPER_LIMIT = "follow_upper_limit";//用户取消关注、关注达到上限后的广播

    /**
     * This value is a prefix of INIT_MAIN_FRAGMENT_PLAN_MONTH_AND_LOCATE on the next line.
     */
    public static final String INIT_MAIN_FRAGMENT_PLAN_MONTH = "init_main_fragment_plan_month";
    /**
     * Extends init_main_fragment_plan_month with _and_locate; use equality, not startsWith, to
     * tell it from the shorter key.
     */
    public static final String INIT_MAIN_FRAGMENT_PLAN_MONTH_AND_LOCATE = "init_main_fragment_plan_month_and_locate";

    /**
     * Mirrors REFRESH_UPLOADING_RATE declared later; the two differ only in downloading versus
     * uploading.
     */
    public static final String REFRESH_DOWNLOADING_RATE = "refresh_downloading_rate";

    /**
     * This key and the one below share update_main_fragment_ and differ only in the tail.
     */
    public static final String UPDATE_MAIN_FRAGMENT_RED_DOT = "update_main_fragment_red_dot";
    /**
     * Second of the two update_main_fragment_ keys.
     */
    public static final String UPDATE_MAIN_FRAGMENT_STAR_SWITCH_VIEW = "update_main_fragment_star_switch_view";
    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_APPLY_IDOL_MASTER_LOCATION = "update_apply_idol_master_location";

    /**
     * The value is the field name lower-cased.
     */
    public static final String ENTER_MOVIE_LIB_TAB = "enter_movie_lib_tab";

    /**
     * The value is the field name lower-cased.
     */
    public static final String PLAN_LISTVIEW_SCROLLTO_LOCATION = "plan_listview_scrollto_location";


    /**
     * The value is the field name lower-cased.
     */
    public static final String VIP_AREA_STATUS = "vip_area_status";


    /**
     * Starts an update/share pair; the STAR_STROKE_DETAIL keys two lines down follow the same
     * update-then-share shape.
     */
    public static final String SUBSCRIBE_DETAIL_UPDATE = "subscribe_detail_update";
    /**
     * Share half of the subscribe_detail_ pair.
     */
    public static final String SUBSCRIBE_DETAIL_SHARE = "subscribe_detail_share";
    /**
     * Update half of the star_stroke_detail_ pair.
     */
    public static final String STAR_STROKE_DETAIL_UPDATE = "star_stroke_detail_update";
    /**
     * Share half of the star_stroke_detail_ pair.
     */
    public static final String STAR_STROKE_DETAIL_SHARE = "star_stroke_detail_share";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_FOUND_PENDANT_ADAPTER_UPDATE = "idol_main_found_pendant_adapter_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SOCIAL_DETAIL_TITLE = "social_detail_title";
    /**
     * Shares the idol_ prefix and _state_change suffix with the next key; only push versus
     * subscribe separates them.
     */
    public static final String IDOL_PUSH_STATE_CHANGE = "idol_push_state_change";
    /**
     * Second of the two _state_change keys.
     */
    public static final String IDOL_SUBSCRIBE_STATE_CHANGE = "idol_subscribe_state_change";
    /**
     * The value is the field name lower-cased.
     */
    public static final String NEWS_DETAIL_COMMENT_CLICK = "news_detail_comment_click";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_COMMENT_CLICK = "main_found_social_detail_comment_click";
    /**
     * This key and the next name the photo state first; the two confirm keys after them put the
     * same state at the end instead, so the word order differs between a request key and its
     * confirm key.
     */
    public static final String PHOTO_HAS_UPLOADED_DELETE_AUDIO_LIVE_PHOTO = "photo_has_uploaded_delete_audio_live_photo";
    /**
     * Differs from the key above only in tobe_upload versus has_uploaded.
     */
    public static final String PHOTO_TOBE_UPLOAD_DELETE_AUDIO_LIVE_PHOTO = "photo_tobe_upload_delete_audio_live_photo";
    /**
     * Confirm key whose state, tobe_upload, comes last rather than first.
     */
    public static final String CONFIRM_DELETE_AUDIO_LIVE_PHOTO_TOBE_UPLOAD = "confirm_delete_audio_live_photo_tobe_upload";
    /**
     * Confirm key whose state, has_uploaded, comes last rather than first.
     */
    public static final String CONFIRM_DELETE_AUDIO_LIVE_PHOTO_HAS_UPLOADED = "confirm_delete_audio_live_photo_has_uploaded";
    /**
     * The value is the field name lower-cased.
     */
    public static final String PHOTO_PREVIEW_CHANGED_SELECTED_PHOTO = "photo_preview_changed_selected_photo";
    /**
     * This value is not a prefix of the finish key on the next line, which starts with finish_.
     */
    public static final String PHOTO_SELECTOR = "photo_selector";
    /**
     * This key and the next both start with finish_ and end in _selector_activity; only photo
     * versus album separates them.
     */
    public static final String FINISH_PHOTO_SELECTOR_ACTIVITY = "finish_photo_selector_activity";
    /**
     * Second of the two selector-activity finish keys.
     */
    public static final String FINISH_ALBUM_SELECTOR_ACTIVITY = "finish_album_selector_activity";

    /**
     * The value is the field name lower-cased.
     */
    public static final String PERSONAL_MESSAGE_INSTRUCTION = "personal_message_instruction";
    /**
     * The value is the field name lower-cased; PERSONAL_UNFOLLOW_USER_CONFIRM, declared later,
     * extends it with _confirm.
     */
    public static final String PERSONAL_UNFOLLOW_USER = "personal_unfollow_user";
    /**
     * This value is a prefix-free neighbour of NEWS_CONTENT_LIKE below; the two do not share a
     * prefix beyond news_.
     */
    public static final String NEWS_LIKE = "news_like";
    /**
     * This key and the next share news_content_; only like versus collect separates them.
     */
    public static final String NEWS_CONTENT_LIKE = "news_content_like";
    /**
     * Second of the two news_content_ keys.
     */
    public static final String NEWS_CONTENT_COLLECT = "news_content_collect";
    /**
     * This key and the next share social_detail_ and differ only in the last word.
     */
    public static final String SOCIAL_DETAIL_LIKE = "social_detail_like";
    /**
     * Second of the two social_detail_ keys.
     */
    public static final String SOCIAL_DETAIL_SHARE = "social_detail_share";
    /**
     * The value is the field name lower-cased.
     */
    public static final String VIDEO_FEED_PRAISE = "video_feed_praise";
    /**
     * Shares circle_theme_content_ with CIRCLE_THEME_CONTENT_LIKE a few lines down.
     */
    public static final String CIRCLE_THEME_CONTENT_COLLECT = "circle_theme_content_collect";
    /**
     * The value is the field name lower-cased.
     */
    public static final String VIDEO_DETAIL_COMMENT_CLICK = "video_detail_comment_click";

    /**
     * The circle_theme_ keys here end in share, like, content_like and update; none is a prefix of
     * another except circle_theme_like, which is not a prefix of circle_theme_content_like.
     */
    public static final String CIRCLE_THEME_SHARE = "circle_theme_share";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CIRCLE_THEME_LIKE = "circle_theme_like";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CIRCLE_THEME_CONTENT_LIKE = "circle_theme_content_like";
    /**
     * This key and the next share video_ and end in _close; only comment versus player separates
     * them.
     */
    public static final String VIDEO_COMMENT_CLOSE = "video_comment_close";
    /**
     * Second of the two video_..._close keys.
     */
    public static final String VIDEO_PLAYER_CLOSE = "video_player_close";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CIRCLE_THEME_UPDATE = "circle_theme_update";

    /**
     * The value keeps the quanzi and huati segments exactly as the field name has them.
     */
    public static final String QUANZI_HUATI_COMMENT_CLICK = "quanzi_huati_comment_click";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SOCIAL_UPDATE = "social_update";
    /**
     * This value is a prefix of the _from_fanclub key on the next line.
     */
    public static final String MAIN_IDOL_LIVE_DETAIL_ENTER = "main_idol_live_detail_enter";
    /**
     * Extends main_idol_live_detail_enter with _from_fanclub; compare whole strings to tell the
     * two apart.
     */
    public static final String MAIN_IDOL_LIVE_DETAIL_ENTER_FROM_FANCLUB = "main_idol_live_detail_enter_from_fanclub";
    /**
     * Shares main_idol_live_detail_ with the two keys above.
     */
    public static final String MAIN_IDOL_LIVE_DETAIL_SHARE = "main_idol_live_detail_share";
    /**
     * The value is the field name lower-cased.
     */
    public static final String STAR_RANK_DETAIL_ACTIVITY_FINISH = "star_rank_detail_activity_finish";

    /**
     * The next three keys share main_fragment_ and end in _activity_finish.
     */
    public static final String MAIN_FRAGMENT_RANK_ACTIVITY_FINISH = "main_fragment_rank_activity_finish";
    /**
     * Second of the three main_fragment_..._activity_finish keys.
     */
    public static final String MAIN_FRAGMENT_INTERACTIVE_AUDIO_LIVE_ACTIVITY_FINISH = "main_fragment_interactive_audio_live_activity_finish";
    /**
     * Third of the three; its guangying segment is kept as written.
     */
    public static final String MAIN_FRAGMENT_INTERACTIVE_GUANGYING_RANK_ACTIVITY_FINISH = "main_fragment_interactive_guangying_rank_activity_finish";

    /**
     * The next two keys share idol_main_found_pendant_ and differ only in the tail.
     */
    public static final String IDOL_MAIN_FOUND_PENDANT_ACTIVITY_FINISH = "idol_main_found_pendant_activity_finish";
    /**
     * Second of the two pendant keys.
     */
    public static final String IDOL_MAIN_FOUND_PENDANT_ASSOCIATED_IDOL_UPDATE = "idol_main_found_pendant_associated_idol_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_REPORT_ACTIVITY_FINISH = "main_found_report_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_PLAN_UPDATE_GROWINGIO = "main_found_plan_update_growingio";

    /**
     * Starts an on/off pair; the two values differ only in the final on versus off.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_RECOMMEND_TIP_ON = "main_fragment_recommend_master_recommend_tip_on";
    /**
     * Off half of the master_recommend_tip pair.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_RECOMMEND_TIP_OFF = "main_fragment_recommend_master_recommend_tip_off";

    /**
     * Starts a second on/off pair, built the same way as the one above.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_APPLY_STATUS_TIP_ON = "main_fragment_recommend_master_apply_status_tip_on";
    /**
     * Off half of the apply_status_tip pair.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_APPLY_STATUS_TIP_OFF = "main_fragment_recommend_master_apply_status_tip_off";

    /**
     * Shares main_fragment_recommend_master_ with the four tip keys above but has no on/off
     * partner.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_NEED_FOLLOW_TIP = "main_fragment_recommend_master_need_follow_tip";

    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_CALENDAR_OPEN_VIP = "idol_calendar_open_vip";

    /**
     * The three keys here end in _dealing_follow_state; this one's value is the field name
     * lower-cased.
     */
    public static final String PERSONAL_FANLIST_RESET_DEALING_FOLLOW_STATE = "personal_fanlist_reset_dealing_follow_state";
    /**
     * The value is personal_set_dealing_follow_state, so the field name cannot be rebuilt from it
     * by upper-casing; any literal matching it must use set, as here.
     */
    public static final String PERSONAL_RESET_DEALING_FOLLOW_STATE = "personal_set_dealing_follow_state";
    /**
     * Third of the _dealing_follow_state keys; its value is the field name lower-cased.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_RESET_DEALING_FOLLOW_STATE = "personal_fragment_main_reset_dealing_follow_state";
    /**
     * The next three keys share news_detail_ and end in _comment; they differ only in hot, latest
     * or earliest.
     */
    public static final String NEWS_DETAIL_HOT_COMMENT = "news_detail_hot_comment";
    /**
     * Second of the three news_detail_ ordering keys.
     */
    public static final String NEWS_DETAIL_LATEST_COMMENT = "news_detail_latest_comment";
    /**
     * Third of the three news_detail_ ordering keys.
     */
    public static final String NEWS_DETAIL_EARLIEST_COMMENT = "news_detail_earliest_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String BEGIN_SHARE_FANS_WALL = "begin_share_fans_wall";

    /**
     * This value is a prefix of the _new and _on_restart keys on the next two lines.
     */
    public static final String IDOL_FOLLOW_STATE_CHANGED = "idol_follow_state_changed";
    /**
     * Extends idol_follow_state_changed with _new; only an equality test separates it from the
     * base key.
     */
    public static final String IDOL_FOLLOW_STATE_CHANGED_NEW = "idol_follow_state_changed_new";
    /**
     * Extends idol_follow_state_changed with _on_restart.
     */
    public static final String IDOL_FOLLOW_STATE_CHANGED_ON_RESTART = "idol_follow_state_changed_on_restart";
    /**
     * This key and the next share tab_main_ and end in _user_follow_changed; only feed versus
     * quanzi separates them.
     */
    public static final String TAB_MAIN_FEED_USER_FOLLOW_CHANGED = "tab_main_feed_user_follow_changed";
    /**
     * Second of the two tab_main_ follow keys.
     */
    public static final String TAB_MAIN_QUANZI_USER_FOLLOW_CHANGED = "tab_main_quanzi_user_follow_changed";

    /**
     * This key and the next both end in _main_tab_popupwindow_subscribe and differ only in their
     * leading segment.
     */
    public static final String HOMEPAGE_MAIN_TAB_POPUPWINDOW_SUBSCRIBE = "homepage_main_tab_popupwindow_subscribe";
    /**
     * Second of the two popupwindow_subscribe keys.
     */
    public static final String IDOL_SUBSCRIBE_SQUARE_MAIN_TAB_POPUPWINDOW_SUBSCRIBE = "idol_subscribe_square_main_tab_popupwindow_subscribe";
    /**
     * The value is the field name lower-cased.
     */
    public static final String STAR_STROKE_PHOTO_SHARE = "star_stroke_photo_share";
    /**
     * This value is a prefix of the _position key on the next line.
     */
    public static final String IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW = "idol_movies_detail_update_horizontallistview";
    /**
     * Extends the horizontallistview key above with _position.
     */
    public static final String IDOL_MOVIES_DETAIL_UPDATE_HORIZONTALLISTVIEW_POSITION = "idol_movies_detail_update_horizontallistview_position";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIES_DETAIL_ADD_PLAY_RECORD = "idol_movies_detail_add_play_record";
    /**
     * This value is a prefix of the _last key on the next line.
     */
    public static final String IDOL_MOVIES_DETAIL_ENTER_GET_SUBTITLE_LIST = "idol_movies_detail_enter_get_subtitle_list";
    /**
     * Extends the subtitle-list key above with _last.
     */
    public static final String IDOL_MOVIES_DETAIL_ENTER_GET_SUBTITLE_LIST_LAST = "idol_movies_detail_enter_get_subtitle_list_last";
    /**
     * This value is a prefix of the _user key on the next line.
     */
    public static final String IDOL_MOVIES_DETAIL_ENTER_LIVE = "idol_movies_detail_enter_live";
    /**
     * Extends idol_movies_detail_enter_live with _user.
     */
    public static final String IDOL_MOVIES_DETAIL_ENTER_LIVE_USER = "idol_movies_detail_enter_live_user";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIES_DETAIL_FEEDBACK_DOWNLOAD = "idol_movies_detail_feedback_download";
    /**
     * This value is a prefix of the _show key on the next line.
     */
    public static final String IDOL_MOVIES_DETAIL_FEEDBACK_VIEW = "idol_movies_detail_feedback_view";
    /**
     * Extends the feedback_view key above with _show.
     */
    public static final String IDOL_MOVIES_DETAIL_FEEDBACK_VIEW_SHOW = "idol_movies_detail_feedback_view_show";
    /**
     * Shares idol_movies_detail_mobile_download_ with the three keys after it; the first two of
     * those also share _new_.
     */
    public static final String IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_DIALOG = "idol_movies_detail_mobile_download_dialog";
    /**
     * This value is a prefix of neither following key, because they insert program_ or variety_
     * before _dialog.
     */
    public static final String IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_NEW_DIALOG = "idol_movies_detail_mobile_download_new_dialog";
    /**
     * Differs from the key above only by the inserted program_ segment.
     */
    public static final String IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_NEW_PROGRAM_DIALOG = "idol_movies_detail_mobile_download_new_program_dialog";
    /**
     * Differs from MOBILE_DOWNLOAD_NEW_DIALOG only by the inserted variety_ segment.
     */
    public static final String IDOL_MOVIES_DETAIL_MOBILE_DOWNLOAD_NEW_VARIETY_DIALOG = "idol_movies_detail_mobile_download_new_variety_dialog";
    /**
     * Puts variety_all_ before mobile_download, so it shares only idol_movies_detail_ with the
     * three keys above.
     */
    public static final String IDOL_MOVIES_DETAIL_VARIETY_ALL_MOBILE_DOWNLOAD_DIALOG = "idol_movies_detail_variety_all_mobile_download_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIES_DETAIL_SCORE_DIALOG = "idol_movies_detail_score_dialog";
    /**
     * Uses idol_movie_ in the singular, unlike the idol_movies_ keys above, so a prefix search on
     * either spelling misses the other.
     */
    public static final String IDOL_MOVIE_DETAIL_COMMENT_ENTER_POPUP_WINDOW_HIDE = "idol_movie_detail_comment_enter_popup_window_hide";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIE_DETAIL_PLAY_DANMU_SEND_CALCULATE = "idol_movie_detail_play_danmu_send_calculate";


    /**
     * Pairs with HIDE_IDOL_MAIN_TRANSPARENT_BACKGROUND below; the two differ only in show versus
     * hide.
     */
    public static final String SHOW_IDOL_MAIN_TRANSPARENT_BACKGROUND = "show_idol_main_transparent_background";
    /**
     * Pairs with HIDE_IDOL_USER_LIVE_MAIN_TRANSPARENT_BACKGROUND below.
     */
    public static final String SHOW_IDOL_USER_LIVE_MAIN_TRANSPARENT_BACKGROUND = "show_idol_user_live_main_transparent_background";

    /**
     * Hide half of the idol_main pair.
     */
    public static final String HIDE_IDOL_MAIN_TRANSPARENT_BACKGROUND = "hide_idol_main_transparent_background";
    /**
     * Hide half of the idol_user_live_main pair.
     */
    public static final String HIDE_IDOL_USER_LIVE_MAIN_TRANSPARENT_BACKGROUND = "hide_idol_user_live_main_transparent_background";


    /**
     * The value keeps quanping exactly as the field name has it.
     */
    public static final String LIVE_GIFT_QUANPING = "live_gift_quanping";
    /**
     * This key and the next spell selecte in both name and value; they differ only in gift versus
     * star.
     */
    public static final String ACTION_UPDATE_GIFT_SELECTE_STATE = "action_update_gift_selecte_state";
    /**
     * Second of the two selecte_state keys.
     */
    public static final String ACTION_UPDATE_STAR_SELECTE_STATE = "action_update_star_selecte_state";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CLOSE_COLLECT_STAR_DIALOG = "close_collect_star_dialog";

    /**
     * The next six keys all start with notice_ and end in _content_update; only the middle segment
     * separates them.
     */
    public static final String NOTICE_WEIBO_ONLINE_CONTENT_UPDATE = "notice_weibo_online_content_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String NOTICE_SYSTEM_CONTENT_UPDATE = "notice_system_content_update";
    /**
     * The three interactive keys here differ only in review, reply or praise.
     */
    public static final String NOTICE_INTERACTIVE_REVIEW_CONTENT_UPDATE = "notice_interactive_review_content_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String NOTICE_INTERACTIVE_REPLY_CONTENT_UPDATE = "notice_interactive_reply_content_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String NOTICE_INTERACTIVE_PRAISE_CONTENT_UPDATE = "notice_interactive_praise_content_update";
    /**
     * Last of the six notice_..._content_update keys.
     */
    public static final String NOTICE_PERSONAL_MESSAGE_CONTENT_UPDATE = "notice_personal_message_content_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String TAB_PERSONAL_PAGE_LISTVIEW_SCROLLTO_TOP = "tab_personal_page_listview_scrollto_top";

    /**
     * The next four keys share show_follow_max_dialog_ and differ only in the tail.
     */
    public static final String SHOW_FOLLOW_MAX_DIALOG_MAIN_FRAGMENT_ACTIVITY = "show_follow_max_dialog_main_fragment_activity";
    /**
     * Second of the four follow_max_dialog keys.
     */
    public static final String SHOW_FOLLOW_MAX_DIALOG_LIVE_RANK = "show_follow_max_dialog_live_rank";
    /**
     * Third of the four follow_max_dialog keys.
     */
    public static final String SHOW_FOLLOW_MAX_DIALOG_MAIN_MASTER_RECOMMEND = "show_follow_max_dialog_main_master_recommend";
    /**
     * Fourth of the four follow_max_dialog keys.
     */
    public static final String SHOW_FOLLOW_MAX_DIALOG_FANS_RANK = "show_follow_max_dialog_fans_rank";
    /**
     * The value is the field name lower-cased.
     */
    public static final String WATCH_KOREA_TV = "watch_korea_tv";

    /**
     * The value keeps chater exactly as the field name has it.
     */
    public static final String UPDATE_PERSONAL_MESSAGE_CHATER_LIST = "update_personal_message_chater_list";

    /**
     * The value is the field name lower-cased.
     */
    public static final String SCROLL_PERSONAL_MESSAGE_CHAT_CONTENT_TO_BOTTOM = "scroll_personal_message_chat_content_to_bottom";
    /**
     * This key is not a prefix of the _history_ key below, which inserts history_ before
     * chat_content.
     */
    public static final String UPDATE_PERSONAL_MESSAGE_CHAT_CONTENT = "update_personal_message_chat_content";
    /**
     * Differs from UPDATE_PERSONAL_MESSAGE_CHAT_CONTENT only by the inserted history_ segment.
     */
    public static final String UPDATE_PERSONAL_MESSAGE_HISTORY_CHAT_CONTENT = "update_personal_message_history_chat_content";

    //标示广播修偶像剧选集页面选集样式
    public static final String UPDATE_TV_MENU_LIST = "update_tv_menu_list";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_RANK_DATA = "update_rank_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String RANK_BOTTOM_STAR = "rank_bottom_star";
    /**
     * The next three keys share rank_ and differ only after it.
     */
    public static final String RANK_LIST_DATA_REFRESH = "rank_list_data_refresh";
    /**
     * The value is the field name lower-cased.
     */
    public static final String RANK_LIST_SHARE = "rank_list_share";
    /**
     * The value is the field name lower-cased.
     */
    public static final String RANK_SIGN_SUCCESS = "rank_sign_success";
    /**
     * The value is the field name lower-cased.
     */
    public static final String BEGIN_CLEAR_CACHE = "begin_clear_cache";
    /**
     * This key and the next insert fragment_ into the same wording as the two photo delete keys
     * declared near the top, so they are separate keys from those.
     */
    public static final String PHOTO_TOBE_UPLOAD_FRAGMENT_DELETE_AUDIO_LIVE_PHOTO = "photo_tobe_upload_fragment_delete_audio_live_photo";
    /**
     * Has-uploaded counterpart of the key above.
     */
    public static final String PHOTO_HAS_UPLOADED_FRAGMENT_DELETE_AUDIO_LIVE_PHOTO = "photo_has_uploaded_fragment_delete_audio_live_photo";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_ABOUT_DIALOG = "show_about_dialog";

    /**
     * The value is the field name lower-cased.
     */
    public static final String PUBLISH_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_COMMENT = "publish_main_fragment_found_weibo_online_comment";

    /**
     * This value is a prefix of DELETE_MY_COLLECTION_ITEM_IN_DETAIL, declared further down.
     */
    public static final String DELETE_MY_COLLECTION_ITEM = "delete_my_collection_item";

    /**
     * This key and the next share dismiss_ and end in _dialog.
     */
    public static final String DISMISS_REGISTER_DIALOG = "dismiss_register_dialog";
    /**
     * Second of the two dismiss_ dialog keys.
     */
    public static final String DISMISS_RESET_PASSWORD_DIALOG = "dismiss_reset_password_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String BEGIN_UPDATE_TASK = "begin_update_task";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_VERSION_DIALOG = "show_version_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_UPDATE_EXIST_DIALOG = "show_update_exist_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_PERSONAL_PAGE_DATA_AFTER_MODIFY = "update_personal_page_data_after_modify";

    /**
     * The next four keys share main_plan_star_edit_news_ and differ only in the tail.
     */
    public static final String MAIN_PLAN_STAR_EDIT_NEWS_HOME_TOBE_PUBLISH = "main_plan_star_edit_news_home_tobe_publish";
    /**
     * Second of the four star_edit_news keys.
     */
    public static final String MAIN_PLAN_STAR_EDIT_NEWS_PUBLISH_PHOTO_CHANGE = "main_plan_star_edit_news_publish_photo_change";
    /**
     * Third of the four star_edit_news keys.
     */
    public static final String MAIN_PLAN_STAR_EDIT_NEWS_PUBLISH_CONTINUE = "main_plan_star_edit_news_publish_continue";
    /**
     * Fourth of the four star_edit_news keys.
     */
    public static final String MAIN_PLAN_STAR_EDIT_NEWS_PUBLISH_FINISH = "main_plan_star_edit_news_publish_finish";

    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_STAR_PLAN_NEWS_FINISH = "idol_star_plan_news_finish";
    /**
     * Each _update_cover key from here on has a matching _update_cover_from_adapter key, and the
     * base value is a prefix of its from_adapter partner.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_UPDATE_COVER = "personal_fragment_main_update_cover";
    /**
     * Its from_adapter partner is PERSONAL_FOLLOW_UPDATE_COVER_FROM_ADAPTER below.
     */
    public static final String PERSONAL_FOLLOW_UPDATE_COVER = "personal_follow_update_cover";
    /**
     * Its from_adapter partner is PERSONAL_FAN_UPDATE_COVER_FROM_ADAPTER below.
     */
    public static final String PERSONAL_FAN_UPDATE_COVER = "personal_fan_update_cover";
    /**
     * Its from_adapter partner is PERSONAL_GUANGYING_UPDATE_COVER_FROM_ADAPTER below; it is also a
     * prefix of neither praise key, which insert praise_ before update.
     */
    public static final String PERSONAL_GUANGYING_UPDATE_COVER = "personal_guangying_update_cover";
    /**
     * Declared before its base key on the next line; order in the class does not affect either
     * value.
     */
    public static final String PERSONAL_GUANGYING_PRAISE_UPDATE_COVER_FROM_ADAPTER = "personal_guangying_praise_update_cover_from_adapter";
    /**
     * Base key for the praise cover pair; its value is a prefix of the from_adapter key above.
     */
    public static final String PERSONAL_GUANGYING_PRAISE_UPDATE_COVER = "personal_guangying_praise_update_cover";
    /**
     * Extends PERSONAL_FRAGMENT_MAIN_UPDATE_COVER with _from_adapter.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_UPDATE_COVER_FROM_ADAPTER = "personal_fragment_main_update_cover_from_adapter";
    /**
     * Extends PERSONAL_FOLLOW_UPDATE_COVER with _from_adapter.
     */
    public static final String PERSONAL_FOLLOW_UPDATE_COVER_FROM_ADAPTER = "personal_follow_update_cover_from_adapter";
    /**
     * Extends PERSONAL_FAN_UPDATE_COVER with _from_adapter.
     */
    public static final String PERSONAL_FAN_UPDATE_COVER_FROM_ADAPTER = "personal_fan_update_cover_from_adapter";
    /**
     * Extends PERSONAL_GUANGYING_UPDATE_COVER with _from_adapter.
     */
    public static final String PERSONAL_GUANGYING_UPDATE_COVER_FROM_ADAPTER = "personal_guangying_update_cover_from_adapter";

    /**
     * The value is personal_msg_text_finish, without the send segment in the field name;
     * CHAT_ROOM_MSG_TEXT_SEND_FINISH, declared later, does keep _send_ in its value.
     */
    public static final String PERSONAL_MSG_TEXT_SEND_FINISH = "personal_msg_text_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String FINISH_PERSONAL_MSG_DETAIL_MAIN = "finish_personal_msg_detail_main";
    /**
     * The value is upper-case, identical to the field name; String comparison is case-sensitive,
     * so finish_personal_page_main would not match it.
     */
    public static final String FINISH_PERSONAL_PAGE_MAIN = "FINISH_PERSONAL_PAGE_MAIN";
    /**
     * Lower-case, so it does not start with FINISH_PERSONAL_PAGE_MAIN's upper-case value:
     * finish_personal_page_main_with_random.startsWith("FINISH_PERSONAL_PAGE_MAIN") is false.
     */
    public static final String FINISH_PERSONAL_PAGE_MAIN_WITH_RANDOM = "finish_personal_page_main_with_random";

    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_QUANZI_ALL_TYPE_DATA = "init_quanzi_all_type_data";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_MOMENT_LIST = "update_moment_list";

    /**
     * Chat-room counterpart of SCROLL_PERSONAL_MESSAGE_CHAT_CONTENT_TO_BOTTOM above; the two
     * differ only in chatroom versus personal_message.
     */
    public static final String SCROLL_CHATROOM_CHAT_CONTENT_TO_BOTTOM = "scroll_chatroom_chat_content_to_bottom";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_CHATROOM_ONLINE_USER = "update_chatroom_online_user";

    /**
     * Chat-room counterpart of UPDATE_PERSONAL_MESSAGE_HISTORY_CHAT_CONTENT above.
     */
    public static final String UPDATE_CHATROOM_HISTORY_CHAT_CONTENT = "update_chatroom_history_chat_content";

    /**
     * Pairs with UPDATE_AUDIO_LIVE_HAS_UPLOADED_PHOTO_NUM two lines down; the two differ only in
     * tobe_upload versus has_uploaded.
     */
    public static final String UPDATE_AUDIO_LIVE_TOBE_UPLOAD_PHOTO_NUM = "update_audio_live_tobe_upload_photo_num";
    /**
     * The value is the field name lower-cased.
     */
    public static final String PHOTO_TOBE_UPLOAD_CHANGE_AUDIO_LIVE_PHOTO_STATE = "photo_tobe_upload_change_audio_live_photo_state";
    /**
     * Has-uploaded half of the photo-count pair.
     */
    public static final String UPDATE_AUDIO_LIVE_HAS_UPLOADED_PHOTO_NUM = "update_audio_live_has_uploaded_photo_num";
    /**
     * This key and the next add photos; their delete counterparts are declared above with the same
     * fragment_ wording.
     */
    public static final String PHOTO_HAS_UPLOADED_FRAGMENT_ADD_AUDIO_LIVE_PHOTO = "photo_has_uploaded_fragment_add_audio_live_photo";
    /**
     * Tobe-upload half of the add pair.
     */
    public static final String PHOTO_TOBE_UPLOAD_FRAGMENT_ADD_AUDIO_LIVE_PHOTO = "photo_tobe_upload_fragment_add_audio_live_photo";

    /**
     * The value is the field name lower-cased.
     */
    public static final String NEWS_DETAIL_COMMENT_PAGE_JUMP = "news_detail_comment_page_jump";
    /**
     * Extends USER_PUBLISH_TOPIC_FINISH, declared later, with _real; only equality separates them.
     */
    public static final String USER_PUBLISH_TOPIC_FINISH_REAL = "user_publish_topic_finish_real";
    /**
     * The value is the field name lower-cased; USER_PUBLISH_TOPIC_FAIL_REAL_NOT_BIND_ACCOUNT,
     * declared later, extends it.
     */
    public static final String USER_PUBLISH_TOPIC_FAIL_REAL = "user_publish_topic_fail_real";
    /**
     * The value is the field name lower-cased.
     */
    public static final String QUANZI_HUATI_DETAIL_COMMENT_REPLY = "quanzi_huati_detail_comment_reply";
    /**
     * The value is the field name lower-cased.
     */
    public static final String VIDEO_DETAIL_COMMENT_REPLY = "video_detail_comment_reply";

    /**
     * This key and DELETE_VIDEO_COMMENT on the next line use the same words in a different order,
     * so they are two separate keys.
     */
    public static final String VIDEO_DETAIL_COMMENT_DELETE = "video_detail_comment_delete";
    /**
     * Reordered twin of VIDEO_DETAIL_COMMENT_DELETE above; neither value contains the other.
     */
    public static final String DELETE_VIDEO_COMMENT = "delete_video_comment";

    /**
     * Second member of the group started by INIT_TAOBAO_TAE_ORDER_MAIN_ALL near the top; all five
     * share the same prefix ending in order_main_.
     */
    public static final String INIT_TAOBAO_TAE_ORDER_MAIN_PRE_PAYMENT = "init_taobao_tae_order_main_pre_payment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_TAOBAO_TAE_ORDER_MAIN_PRE_DELIVERY = "init_taobao_tae_order_main_pre_delivery";
    /**
     * Begins with the same pre_ segment as the others, then take_delivery; pre_delivery on the
     * line above is not a prefix of it.
     */
    public static final String INIT_TAOBAO_TAE_ORDER_MAIN_PRE_TAKE_DELIVERY = "init_taobao_tae_order_main_pre_take_delivery";
    /**
     * Last of the five order_main_ keys.
     */
    public static final String INIT_TAOBAO_TAE_ORDER_MAIN_PRE_EVALUATION = "init_taobao_tae_order_main_pre_evaluation";

    /**
     * Pairs with MAIN_UNFOLLOW_QUANZI on the next line; the two differ only in follow versus
     * unfollow.
     */
    public static final String MAIN_FOLLOW_QUANZI = "main_follow_quanzi";
    /**
     * Unfollow half of the pair.
     */
    public static final String MAIN_UNFOLLOW_QUANZI = "main_unfollow_quanzi";

    /**
     * This key and the next share send_ and differ only in the last word.
     */
    public static final String SEND_COMMENT = "send_comment";
    /**
     * The value keeps danmu exactly as the field name has it.
     */
    public static final String SEND_DANMU = "send_danmu";

    /**
     * The value reads main_tab, not main_tag as in the field name, so
     * UPDATE_MAIN_TAG_PERSONAL_PAGE_DATA's value, declared later, is a prefix of this one.
     */
    public static final String UPDATE_MAIN_TAG_PERSONAL_PAGE_DATA_NICKNAME = "update_main_tab_personal_page_data_nickname";

    /**
     * The value is the field name lower-cased.
     */
    public static final String FULL_PHOTO_CLICK = "full_photo_click";

    /**
     * Pairs with IMAGE_GALLERY_SHOW_DOWNLOAD_BUTTON on the next line; only hide versus show
     * separates them.
     */
    public static final String IMAGE_GALLERY_HIDE_DOWNLOAD_BUTTON = "image_gallery_hide_download_button";
    /**
     * Show half of the download-button pair.
     */
    public static final String IMAGE_GALLERY_SHOW_DOWNLOAD_BUTTON = "image_gallery_show_download_button";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IMAGE_GALLERY_NEED_PHOTO_DIALOG = "image_gallery_need_photo_dialog";
    /**
     * The value spells destory as the field name does; a literal spelled otherwise will not match.
     */
    public static final String IMAGE_GALLERY_ON_DESTORY = "image_gallery_on_destory";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IMAGE_GALLERY_PHOTO_LOAD_DONE = "image_gallery_photo_load_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IMAGE_GALLERY_VIEWPAGER_ON_PAGE_SELECTED = "image_gallery_viewpager_on_page_selected";

    /**
     * The value is the field name lower-cased.
     */
    public static final String VIP_TIMER_ING = "vip_timer_ing";
    /**
     * This value is a prefix of the _done and _confirm keys a few lines down.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_FOLLOW_USER = "personal_fragment_main_follow_user";
    /**
     * This value is a prefix of the _done and _confirm unfollow keys that follow.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_UNFOLLOW_USER = "personal_fragment_main_unfollow_user";
    /**
     * Extends the unfollow key above with _done.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_UNFOLLOW_USER_DONE = "personal_fragment_main_unfollow_user_done";

    /**
     * Extends the unfollow key with _confirm.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_UNFOLLOW_USER_CONFIRM = "personal_fragment_main_unfollow_user_confirm";
    /**
     * Extends PERSONAL_FRAGMENT_MAIN_FOLLOW_USER with _done.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_FOLLOW_USER_DONE = "personal_fragment_main_follow_user_done";
    /**
     * Extends PERSONAL_FRAGMENT_MAIN_FOLLOW_USER with _confirm.
     */
    public static final String PERSONAL_FRAGMENT_MAIN_FOLLOW_USER_CONFIRM = "personal_fragment_main_follow_user_confirm";

    /**
     * This value is a prefix of none of the news_ keys except those that literally begin
     * news_update; NEWS_SHARE on the next line is separate.
     */
    public static final String NEWS_UPDATE = "news_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String NEWS_SHARE = "news_share";
    /**
     * The value is the field name lower-cased.
     */
    public static final String ON_RESUME_TO_NEWS_DETAIL_WITH_SET_COOKIE = "on_resume_to_news_detail_with_set_cookie";
    /**
     * The value is the field name lower-cased.
     */
    public static final String STOP_PLAY_BACK = "stop_play_back";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_ACTIVITY_PERSONAL_PAGE_COVERCODE = "main_fragment_activity_personal_page_covercode";
    /**
     * This value is a prefix of nothing; UPDATE_USER_FOLLOW below is instead a prefix of it.
     */
    public static final String UPDATE_USER_FOLLOW_NUM = "update_user_follow_num";
    /**
     * UPDATE_USER_FAN below is a prefix of this value.
     */
    public static final String UPDATE_USER_FAN_NUM = "update_user_fan_num";

    /**
     * This value is a prefix of UPDATE_USER_FOLLOW_NUM above, so only equality separates them.
     */
    public static final String UPDATE_USER_FOLLOW = "update_user_follow";
    /**
     * This value is a prefix of UPDATE_USER_FAN_NUM above.
     */
    public static final String UPDATE_USER_FAN = "update_user_fan";
    /**
     * The value is the field name lower-cased.
     */
    public static final String STROKE_LOCATE = "stroke_locate";

    /**
     * The next ten keys share idol_video_ and differ after it.
     */
    public static final String IDOL_VIDEO_PUBLISH_ACTIVITY_FINISH = "idol_video_publish_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_VIDEO_PUBLISH_DATA_UPDATE = "idol_video_publish_data_update";
    /**
     * This key and the next share idol_video_associated_ and end in _activity_finish.
     */
    public static final String IDOL_VIDEO_ASSOCIATED_IDOL_ACTIVITY_FINISH = "idol_video_associated_idol_activity_finish";
    /**
     * Second of the two associated activity-finish keys.
     */
    public static final String IDOL_VIDEO_ASSOCIATED_PLAN_ACTIVITY_FINISH = "idol_video_associated_plan_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_VIDEO_CACHE_STATUS_UPDATE = "idol_video_cache_status_update";
    /**
     * Not a prefix of the _tip_dialog key below, which inserts tip_ before dialog.
     */
    public static final String IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_DIALOG = "idol_video_detail_mobile_download_dialog";
    /**
     * Differs from the key above only by the inserted tip_ segment.
     */
    public static final String IDOL_VIDEO_DETAIL_MOBILE_DOWNLOAD_TIP_DIALOG = "idol_video_detail_mobile_download_tip_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_VIDEO_DOWNLOADING_PAUSE_ALL = "idol_video_downloading_pause_all";
    /**
     * This value is a prefix of the _confirm key on the next line.
     */
    public static final String IDOL_VIDEO_DOWNLOAD_TIP_RETRY = "idol_video_download_tip_retry";
    /**
     * Extends the retry key above with _confirm.
     */
    public static final String IDOL_VIDEO_DOWNLOAD_TIP_RETRY_CONFIRM = "idol_video_download_tip_retry_confirm";

    /**
     * The value is the field name lower-cased.
     */
    public static final String AUDIO_LIVE_PUBLISH_ACTIVITY_FINISH = "audio_live_publish_activity_finish";
    /**
     * This key and the next share idol_voice_player_ and end in _sign.
     */
    public static final String IDOL_VOICE_PLAYER_CLOSE_SIGN = "idol_voice_player_close_sign";
    /**
     * Second of the two voice_player keys.
     */
    public static final String IDOL_VOICE_PLAYER_SHOW_SIGN = "idol_voice_player_show_sign";
    /**
     * The value spells selecte as the field name does.
     */
    public static final String SELECTE_PHOTO_FINISH = "selecte_photo_finish";
    /**
     * Shares init_photo_fragment_ with the enshrine keys below, but is not a prefix of them.
     */
    public static final String INIT_PHOTO_FRAGMENT_DONE = "init_photo_fragment_done";
    /**
     * Lower-case, so it is not a prefix of the upper-case value of the _done key on the next line.
     */
    public static final String INIT_PHOTO_FRAGMENT_ENSHRINE_ADD = "init_photo_fragment_enshrine_add";
    /**
     * The value is upper-case, unlike its remove counterpart two lines down; a lower-case literal
     * init_photo_fragment_enshrine_add_done would not match it.
     */
    public static final String INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE = "INIT_PHOTO_FRAGMENT_ENSHRINE_ADD_DONE";
    /**
     * This value is a prefix of the _done key on the next line.
     */
    public static final String INIT_PHOTO_FRAGMENT_ENSHRINE_REMOVE = "init_photo_fragment_enshrine_remove";
    /**
     * Lower-case, unlike the add _done key two lines up.
     */
    public static final String INIT_PHOTO_FRAGMENT_ENSHRINE_REMOVE_DONE = "init_photo_fragment_enshrine_remove_done";
    /**
     * This key and the next share init_photo_fragment_enshrine_status_ and differ only in has
     * versus not.
     */
    public static final String INIT_PHOTO_FRAGMENT_ENSHRINE_STATUS_HAS_ENSHRINE = "init_photo_fragment_enshrine_status_has_enshrine";
    /**
     * Second of the two enshrine-status keys.
     */
    public static final String INIT_PHOTO_FRAGMENT_ENSHRINE_STATUS_NOT_ENSHRINE = "init_photo_fragment_enshrine_status_not_enshrine";
    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_PHOTO_FRAGMENT_ENSHRINE_STATUS = "update_photo_fragment_enshrine_status";
    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_PHOTO_DETAIL_DATA = "init_photo_detail_data";

    /**
     * The next three keys share photo_detail_comment_ and differ only in the last word.
     */
    public static final String PHOTO_DETAIL_COMMENT_CLICK = "photo_detail_comment_click";
    /**
     * Second of the three photo_detail_comment_ keys.
     */
    public static final String PHOTO_DETAIL_COMMENT_REPLY = "photo_detail_comment_reply";
    /**
     * Third of the three photo_detail_comment_ keys.
     */
    public static final String PHOTO_DETAIL_COMMENT_DELETE = "photo_detail_comment_delete";
    /**
     * This key and the next share guangying_detail_comment_.
     */
    public static final String GUANGYING_DETAIL_COMMENT_CLICK = "guangying_detail_comment_click";
    /**
     * Second of the two guangying comment keys.
     */
    public static final String GUANGYING_DETAIL_COMMENT_REPLY = "guangying_detail_comment_reply";
    /**
     * Not a prefix of the _real_ key on the next line, which inserts real_ before reply.
     */
    public static final String REFRESH_PHOTO_DETAIL_COMMENT_REPLY = "refresh_photo_detail_comment_reply";
    /**
     * Differs from the key above only by the inserted real_ segment.
     */
    public static final String REFRESH_PHOTO_DETAIL_COMMENT_REAL_REPLY = "refresh_photo_detail_comment_real_reply";
    /**
     * The value is the field name lower-cased.
     */
    public static final String DELETE_PHOTO_DETAIL_COMMENT_REPLY_DONE = "delete_photo_detail_comment_reply_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String DELETE_QUANZI_HUATI_DETAIL_DONE = "delete_quanzi_huati_detail_done";

    /**
     * Extends DELETE_MY_COLLECTION_ITEM, declared above, with _in_detail.
     */
    public static final String DELETE_MY_COLLECTION_ITEM_IN_DETAIL = "delete_my_collection_item_in_detail";
    /**
     * The next four keys pair unfollow and follow for two screens; each pair differs only in that
     * word.
     */
    public static final String MAIN_QUANZI_HOMEPAGE_UNFOLLOW_QUANZI = "main_quanzi_homepage_unfollow_quanzi";
    /**
     * Follow half of the homepage pair.
     */
    public static final String MAIN_QUANZI_HOMEPAGE_FOLLOW_QUANZI = "main_quanzi_homepage_follow_quanzi";
    /**
     * Unfollow half of the huati_list pair.
     */
    public static final String MAIN_QUANZI_HUATI_LIST_UNFOLLOW_QUANZI = "main_quanzi_huati_list_unfollow_quanzi";
    /**
     * Follow half of the huati_list pair.
     */
    public static final String MAIN_QUANZI_HUATI_LIST_FOLLOW_QUANZI = "main_quanzi_huati_list_follow_quanzi";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_STAR_SOCIAL_PAGE_IDOL_FEED_FINISH = "main_star_social_page_idol_feed_finish";


    /**
     * The value is the field name lower-cased.
     */
    public static final String HIDE_VIDEO_FEED = "hide_video_feed";

    /**
     * This value is a prefix of the _confirm key on the next line.
     */
    public static final String PERSONAL_FANLIST_UNFOLLOW_USER = "personal_fanlist_unfollow_user";
    /**
     * Extends PERSONAL_FANLIST_UNFOLLOW_USER with _confirm.
     */
    public static final String PERSONAL_FANLIST_UNFOLLOW_USER_CONFIRM = "personal_fanlist_unfollow_user_confirm";
    /**
     * Extends PERSONAL_UNFOLLOW_USER, declared near the top, with _confirm.
     */
    public static final String PERSONAL_UNFOLLOW_USER_CONFIRM = "personal_unfollow_user_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String TAB_MAIN_HOME_PAGE_AUTO_REFRESH = "tab_main_home_page_auto_refresh";

    /**
     * This key and the next share upload_quanzi_huati_detail_comment_ and differ only in finish
     * versus fail.
     */
    public static final String UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FINISH = "upload_quanzi_huati_detail_comment_finish";
    /**
     * This value is a prefix of all three _debug_ keys below.
     */
    public static final String UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL = "upload_quanzi_huati_detail_comment_fail";

    /**
     * The three _debug_ keys extend the fail key above and differ only in param, result or error.
     */
    public static final String UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL_DEBUG_PARAM = "upload_quanzi_huati_detail_comment_fail_debug_param";
    /**
     * Second of the three debug keys.
     */
    public static final String UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL_DEBUG_RESULT = "upload_quanzi_huati_detail_comment_fail_debug_result";
    /**
     * Third of the three debug keys.
     */
    public static final String UPLOAD_QUANZI_HUATI_DETAIL_COMMENT_FAIL_DEBUG_ERROR = "upload_quanzi_huati_detail_comment_fail_debug_error";

    /**
     * This value is a prefix of the _direct key a few lines down.
     */
    public static final String QUANZI_HUATI_DETAIL_COMMENT_REPLY_ALL = "quanzi_huati_detail_comment_reply_all";
    /**
     * Not a prefix of the all_reply key on the next line, which inserts all_reply_ before
     * recomment.
     */
    public static final String QUANZI_HUATI_DETAIL_RECOMMENT_DELETE = "quanzi_huati_detail_recomment_delete";
    /**
     * Differs from the key above only by the inserted all_reply_ segment.
     */
    public static final String QUANZI_HUATI_DETAIL_ALL_REPLY_RECOMMENT_DELETE = "quanzi_huati_detail_all_reply_recomment_delete";
    /**
     * The value is the field name lower-cased.
     */
    public static final String QUANZI_HUATI_DETAIL_COMMENT_DELETE = "quanzi_huati_detail_comment_delete";
    /**
     * The value is the field name lower-cased.
     */
    public static final String QUANZI_HUATI_DETAIL_COMMENT_REPLY_PAGE_JUMP = "quanzi_huati_detail_comment_reply_page_jump";

    /**
     * The value is the field name lower-cased.
     */
    public static final String QUANZI_HUATI_DETAIL_LOAD_ALL_COMMENT= "quanzi_huati_detail_load_all_comment";
    /**
     * Extends QUANZI_HUATI_DETAIL_COMMENT_REPLY_ALL with _direct.
     */
    public static final String QUANZI_HUATI_DETAIL_COMMENT_REPLY_ALL_DIRECT = "quanzi_huati_detail_comment_reply_all_direct";
    /**
     * The value is the field name lower-cased.
     */
    public static final String QUANZI_HUATI_DETAIL_LOAD_MORE_COMMENT_REPLY = "quanzi_huati_detail_load_more_comment_reply";

    /**
     * The next four keys share user_quanzi_huati_ and differ after it.
     */
    public static final String USER_QUANZI_HUATI_DETAIL_COMMENT_REPORT = "user_quanzi_huati_detail_comment_report";
    /**
     * This value is a prefix of the _direct key on the next line.
     */
    public static final String USER_QUANZI_HUATI_DETAIL_COMMENT_REPLY = "user_quanzi_huati_detail_comment_reply";
    /**
     * Extends the reply key above with _direct.
     */
    public static final String USER_QUANZI_HUATI_DETAIL_COMMENT_REPLY_DIRECT = "user_quanzi_huati_detail_comment_reply_direct";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_QUANZI_HUATI_TO_IMAGE_GALLERY = "user_quanzi_huati_to_image_gallery";

    /**
     * The next twelve keys share user_live_new_ and differ after it.
     */
    public static final String USER_LIVE_NEW_TRAILER_INIT = "user_live_new_trailer_init";
    /**
     * The four trailer _confirm keys here differ only in add, publish, delete or edit.
     */
    public static final String USER_LIVE_NEW_TRAILER_ADD_CONFIRM = "user_live_new_trailer_add_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_TRAILER_PUBLISH_CONFIRM = "user_live_new_trailer_publish_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_TRAILER_DELETE_CONFIRM = "user_live_new_trailer_delete_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_TRAILER_EDIT_CONFIRM = "user_live_new_trailer_edit_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_LAST_INIT = "user_live_new_last_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_LAST_DELETE_CONFIRM = "user_live_new_last_delete_confirm";
    /**
     * This value is a prefix of the _update_data key on the next line.
     */
    public static final String USER_LIVE_NEW_MORE_DIALOG_ON = "user_live_new_more_dialog_on";
    /**
     * Extends user_live_new_more_dialog_on with _update_data.
     */
    public static final String USER_LIVE_NEW_MORE_DIALOG_ON_UPDATE_DATA = "user_live_new_more_dialog_on_update_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_MORE_DIALOG_DELETE_ON = "user_live_new_more_dialog_delete_on";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_MORE_DELETE_CONFIRM_DIALOG_DELETE_ON = "user_live_new_more_delete_confirm_dialog_delete_on";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_LIVE_NEW_SHARE_CONFIRM = "user_live_new_share_confirm";

    /**
     * This value is not a prefix of the next key's value, because that one ends in _adpter.
     */
    public static final String MODIFY_USER_HEADER_IMAGE = "modify_user_header_image";
    /**
     * The value ends in adpter, while the field name ends in ADAPTER; a literal spelled adapter
     * will not match it.
     */
    public static final String MODIFY_USER_HEADER_IMAGE_ADAPTER = "modify_user_header_image_adpter";

    /**
     * The next four show_ keys end in _dialog and differ in the middle.
     */
    public static final String SHOW_EXIT_BIND_PHONE_DIALOG = "show_exit_bind_phone_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_EXIT_DIALOG = "show_exit_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_CLEAR_ING_DIALOG = "show_clear_ing_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_CLEAR_FINISH_DIALOG = "show_clear_finish_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SHOW_MODIFY_USER_HEADER_IMAGE_DIALOG = "show_modify_user_header_image_dialog";
    /**
     * The four experience_data keys here differ only in add, show, modify or remove.
     */
    public static final String MODIFY_PROFILE_ADD_EXPERIENCE_DATA = "modify_profile_add_experience_data";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_SHOW_EXPERIENCE_DATA = "modify_profile_show_experience_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_MODIFY_EXPERIENCE_DATA = "modify_profile_modify_experience_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_REMOVE_EXPERIENCE_DATA = "modify_profile_remove_experience_data";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_CHECK_NICKNAME_EXIST = "modify_profile_check_nickname_exist";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_UPDATE_PERSONAL_DATA = "modify_profile_update_personal_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_UPDATE_USER_IDOL_DATA = "modify_profile_update_user_idol_data";
    /**
     * This value is a prefix of MODIFY_PROFILE_UPDATE_USER_TAG_ALL_ON below.
     */
    public static final String MODIFY_PROFILE_UPDATE_USER_TAG_ALL = "modify_profile_update_user_tag_all";

    /**
     * This value is a prefix of the _on key on the next line.
     */
    public static final String MODIFY_QUANZI_HUATI_VIDEO_LABEL_UPDATE_USER_TAG_ALL = "modify_quanzi_huati_video_label_update_user_tag_all";
    /**
     * Extends the video_label tag key above with _on.
     */
    public static final String MODIFY_QUANZI_HUATI_VIDEO_LABEL_UPDATE_USER_TAG_ALL_ON = "modify_quanzi_huati_video_label_update_user_tag_all_on";

    /**
     * Extends MODIFY_PROFILE_UPDATE_USER_TAG_ALL with _on.
     */
    public static final String MODIFY_PROFILE_UPDATE_USER_TAG_ALL_ON = "modify_profile_update_user_tag_all_on";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_PROFILE_UPDATE_USER_AVATAR_DATA = "modify_profile_update_user_avatar_data";

    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_QUANZI_HUATI_DETAIL_COMMENT_ORDER = "change_quanzi_huati_detail_comment_order";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGED_USER_FOLLOWS = "changed_user_follows";

    /**
     * This key and the next share personal_init_ and differ only in fan versus follow.
     */
    public static final String PERSONAL_INIT_FAN_FRAGMENT = "personal_init_fan_fragment";
    /**
     * Second of the two personal_init_ keys.
     */
    public static final String PERSONAL_INIT_FOLLOW_FRAGMENT = "personal_init_follow_fragment";
    /**
     * The init, refresh, load-begin and load-finish keys for found_weibo_online are spread over
     * this block; each is a distinct full string.
     */
    public static final String INIT_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE = "init_main_fragment_found_weibo_online";
    /**
     * The value is the field name lower-cased.
     */
    public static final String REFRESH_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE = "refresh_main_fragment_found_weibo_online";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SWITCH_WEIBO_IDOL_DATA = "switch_weibo_idol_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String SWITCH_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_VIEWPAGER = "switch_main_fragment_found_weibo_online_viewpager";

    /**
     * The value spells chagne as the field name does.
     */
    public static final String CHAGNE_BAR_COLOR = "chagne_bar_color";//播放顶部横条颜色改变标识广播
    /**
     * Mirrors REFRESH_DOWNLOADING_RATE above, differing only in uploading versus downloading.
     */
    public static final String REFRESH_UPLOADING_RATE = "refresh_uploading_rate";
    /**
     * The value is the field name lower-cased.
     */
    public static final String REFRESH_UPLOADING_PAGE = "refresh_uploading_page";
    /**
     * Pairs with LOAD_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_FINISH a few lines down; only begin versus
     * finish separates them.
     */
    public static final String LOAD_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_BEGIN = "load_main_fragment_found_weibo_online_begin";

    /**
     * This key and the next share main_fragment_movie_scheduling and differ only in init versus
     * update.
     */
    public static final String INIT_MAIN_FRAGMENT_MOVIE_SCHEDULING = "init_main_fragment_movie_scheduling";
    /**
     * Second of the two movie_scheduling keys.
     */
    public static final String UPDATE_MAIN_FRAGMENT_MOVIE_SCHEDULING = "update_main_fragment_movie_scheduling";
    /**
     * Pairs with REFRESH_MAIN_FRAGMENT_MAIN_FEED_FOLLOW a few lines down.
     */
    public static final String INIT_MAIN_FRAGMENT_MAIN_FEED_FOLLOW = "init_main_fragment_main_feed_follow";

    /**
     * Finish half of the found_weibo_online load pair.
     */
    public static final String LOAD_MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_FINISH = "load_main_fragment_found_weibo_online_finish";
    /**
     * Refresh half of the main_feed_follow pair.
     */
    public static final String REFRESH_MAIN_FRAGMENT_MAIN_FEED_FOLLOW = "refresh_main_fragment_main_feed_follow";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_MAIN_HOME_PAGE_INIT = "main_fragment_main_home_page_init";

    /**
     * The next seven keys share home_page_main_new_.
     */
    public static final String HOME_PAGE_MAIN_NEW_INIT_OPERATION = "home_page_main_new_init_operation";
    /**
     * The value is the field name lower-cased.
     */
    public static final String HOME_PAGE_MAIN_NEW_SIGN_FOR_IDOL = "home_page_main_new_sign_for_idol";
    /**
     * This value is a prefix of every other idol_apply key below.
     */
    public static final String HOME_PAGE_MAIN_NEW_IDOL_APPLY = "home_page_main_new_idol_apply";
    /**
     * Extends the idol_apply key with _condition.
     */
    public static final String HOME_PAGE_MAIN_NEW_IDOL_APPLY_CONDITION = "home_page_main_new_idol_apply_condition";
    /**
     * The value keeps fragemnt and activty exactly as the field name has them; it is a prefix of
     * the _from_notification key two lines down.
     */
    public static final String HOME_PAGE_MAIN_NEW_IDOL_APPLY_SHARE_MAIN_FRAGEMNT_ACTIVTY = "home_page_main_new_idol_apply_share_main_fragemnt_activty";
    /**
     * The value is the field name lower-cased.
     */
    public static final String HOME_PAGE_MAIN_NEW_IDOL_APPLY_SHARE_PERSONAL_PAGE_ACTIVITY = "home_page_main_new_idol_apply_share_personal_page_activity";
    /**
     * Extends the share key two lines up with _from_notification, keeping the same fragemnt and
     * activty spelling.
     */
    public static final String HOME_PAGE_MAIN_NEW_IDOL_APPLY_SHARE_MAIN_FRAGEMNT_ACTIVTY_FROM_NOTIFICATION = "home_page_main_new_idol_apply_share_main_fragemnt_activty_from_notification";

    /**
     * This value is a prefix of the _from_notification key on the next line.
     */
    public static final String MAIN_FRAGMENT_ACTIVITY_SHARE_IDOL_NOT_OPEN = "main_fragment_activity_share_idol_not_open";
    /**
     * Extends the share_idol_not_open key above with _from_notification.
     */
    public static final String MAIN_FRAGMENT_ACTIVITY_SHARE_IDOL_NOT_OPEN_FROM_NOTIFICATION = "main_fragment_activity_share_idol_not_open_from_notification";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_ACTIVITY_BIND_PHONE = "main_fragment_activity_bind_phone";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_PHONE_BIND_STATE = "update_phone_bind_state";


    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_MAIN_HOME_PAGE_NEWS_DATA = "update_main_home_page_news_data";

    /**
     * The init_main_publish_all_fragment_ keys are spread over this class; this one ends in
     * master_feed.
     */
    public static final String INIT_MAIN_PUBLISH_ALL_FRAGMENT_MASTER_FEED = "init_main_publish_all_fragment_master_feed";

    /**
     * The three change_ keys after this one share main_fragment_main_feed_master_ and differ only
     * in active, latest or recommend.
     */
    public static final String INIT_MAIN_FRAGMENT_MAIN_FEED_MASTER = "init_main_fragment_main_feed_master";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_MAIN_FRAGMENT_MAIN_FEED_MASTER_ACTIVE = "change_main_fragment_main_feed_master_active";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_MAIN_FRAGMENT_MAIN_FEED_MASTER_LATEST = "change_main_fragment_main_feed_master_latest";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_MAIN_FRAGMENT_MAIN_FEED_MASTER_RECOMMEND = "change_main_fragment_main_feed_master_recommend";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_PERSONAL_FRAGMENT_STATE = "change_personal_fragment_state";
    /**
     * Personal-message counterpart of CHANGE_CHATROOM_INPUT_EDITTEXT_CONTENT above.
     */
    public static final String CHANGE_PERSONAL_MESSAGE_INPUT_EDITTEXT_CONTENT = "change_personal_message_input_edittext_content";
    /**
     * The value spells chagne as the field name does.
     */
    public static final String CHAGNE_TAB_SPRITE_REDDOT = "chagne_tab_sprite_reddot";


    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_LARGE_IMAGE_DATA = "update_large_image_data";
    /**
     * Not a prefix of MAIN_QUANZI_LIST_CHANGE on the next line; the shorter value lacks data_.
     */
    public static final String MAIN_QUANZI_LIST_DATA_CHANGE = "main_quanzi_list_data_change";
    /**
     * Differs from the key above only by the missing data_ segment.
     */
    public static final String MAIN_QUANZI_LIST_CHANGE = "main_quanzi_list_change";

    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_IDOL_MOVIES_LIBRARY_PAGE = "change_idol_movies_library_page";
    /**
     * The value is the field name lower-cased.
     */
    public static final String CHANGE_HOMEPAGE_ADDIDOL = "change_homepage_addidol";


    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_IDOL_MOVIES_LIBRARY_MY_ATTENTION = "update_idol_movies_library_my_attention";
    /**
     * The value is the field name lower-cased.
     */
    public static final String ADD_FOLLOW_IDOL_FINISH = "add_follow_idol_finish";
    /**
     * The next five keys share idol_fans_rank_.
     */
    public static final String IDOL_FANS_RANK_CHANGE_IDOL_DATA_MAIN = "idol_fans_rank_change_idol_data_main";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_FANS_RANK_UPDATE_IDOL = "idol_fans_rank_update_idol";
    /**
     * The three init keys differ only in vip, score or editor.
     */
    public static final String IDOL_FANS_RANK_INIT_VIP_RANK = "idol_fans_rank_init_vip_rank";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_FANS_RANK_INIT_SCORE_RANK = "idol_fans_rank_init_score_rank";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_FANS_RANK_INIT_EDITOR_RANK = "idol_fans_rank_init_editor_rank";
    /**
     * The value keeps the jg segment exactly as the field name has it.
     */
    public static final String GONE_JG_BANNER = "gone_jg_banner";
    /**
     * The value is the field name lower-cased.
     */
    public static final  String UPDATE_USER_SCORE_LEVEL_INFO = "update_user_score_level_info";
    /**
     * The value is the field name lower-cased.
     */
    public static final String VIP_CENTER_SHOW_REAL_NAME = "vip_center_show_real_name";


    /**
     * The value reads main_tab, not main_tag as in the field name, and is a prefix of
     * UPDATE_MAIN_TAG_PERSONAL_PAGE_DATA_NICKNAME's value declared above.
     */
    public static final String UPDATE_MAIN_TAG_PERSONAL_PAGE_DATA = "update_main_tab_personal_page_data";
    /**
     * This key and the next share change_my_idol_done_ and differ only in official versus
     * unofficial.
     */
    public static final String CHANGE_MY_IDOL_DONE_OFFICIAL = "change_my_idol_done_official";
    /**
     * The unofficial value does not start with the official one, so the two never collide under a
     * prefix test.
     */
    public static final String CHANGE_MY_IDOL_DONE_UNOFFICIAL = "change_my_idol_done_unofficial";

    /**
     * This key and the next share home_page_change_current_idol_ and differ only in official
     * versus unofficial.
     */
    public static final String HOME_PAGE_CHANGE_CURRENT_IDOL_OFFICIAL = "home_page_change_current_idol_official";
    /**
     * Second of the two current-idol keys.
     */
    public static final String HOME_PAGE_CHANGE_CURRENT_IDOL_UNOFFICIAL = "home_page_change_current_idol_unofficial";

    /**
     * Every home_page_feed_video_ key here ends in _init; this one has no middle segment.
     */
    public static final String HOME_PAGE_FEED_VIDEO_INIT = "home_page_feed_video_init";
    /**
     * Inserts mv_ before init.
     */
    public static final String HOME_PAGE_FEED_VIDEO_MV_INIT = "home_page_feed_video_mv_init";
    /**
     * Inserts live_ before init.
     */
    public static final String HOME_PAGE_FEED_VIDEO_LIVE_INIT = "home_page_feed_video_live_init";
    /**
     * Inserts scene_ before init.
     */
    public static final String HOME_PAGE_FEED_VIDEO_SCENE_INIT = "home_page_feed_video_scene_init";
    /**
     * Inserts share_ before init.
     */
    public static final String HOME_PAGE_FEED_VIDEO_SHARE_INIT = "home_page_feed_video_share_init";

    /**
     * The value is the field name lower-cased.
     */
    public static final String FEEDBACK_ACTIVITY_FINISH = "feedback_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String HOME_PAGE_USER_IDOL_SIGNIN = "home_page_user_idol_signin";

    /**
     * The value is the field name lower-cased.
     */
    public static final String FEEDBACK_FRAGMENT_CHANGE = "feedback_fragment_change";

    /**
     * This key and the next share feedback_fragment_ and end in _update.
     */
    public static final String FEEDBACK_FRAGMENT_DETAIL_TYPE_UPDATE = "feedback_fragment_detail_type_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String FEEDBACK_FRAGMENT_IDOL_SHOP_DETAIL_TITLE_CONTENT_UPDATE = "feedback_fragment_idol_shop_detail_title_content_update";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_PERSONAL_PAGE_COVER_BITMAP = "update_personal_page_cover_bitmap";

    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_MAIN_FRAGMENT_MAIN_QUANZI = "init_main_fragment_main_quanzi";
    /**
     * Pairs with IDOL_MOVIES_DEL_FOLLOW_DATA on the next line; only add versus del separates them.
     */
    public static final String IDOL_MOVIES_ADD_FOLLOW_DATA = "idol_movies_add_follow_data";
    /**
     * Del half of the follow-data pair.
     */
    public static final String IDOL_MOVIES_DEL_FOLLOW_DATA = "idol_movies_del_follow_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final  String WATCH_LIVE = "watch_live";

    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_MAIN_FRAGMENT_MAIN_FEED_IDOL = "init_main_fragment_main_feed_idol";
    /**
     * The value is the field name lower-cased.
     */
    public static final String FEED_MAIN_TAB_VIEWPAGER_CHANGE = "feed_main_tab_viewpager_change";
    /**
     * The five idol_movie_library_new_ keys end in _init and differ only in movie, tv, variety,
     * schedule or recommend.
     */
    public static final String IDOL_MOVIE_LIBRARY_NEW_MOVIE_INIT = "idol_movie_library_new_movie_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIE_LIBRARY_NEW_TV_INIT = "idol_movie_library_new_tv_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIE_LIBRARY_NEW_VARIETY_INIT = "idol_movie_library_new_variety_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIE_LIBRARY_NEW_SCHEDULE_INIT = "idol_movie_library_new_schedule_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIE_LIBRARY_NEW_RECOMMEND_INIT = "idol_movie_library_new_recommend_init";

    /**
     * The value is watch_tv_program, while the field name ends in PROGRANM; match the value as
     * written here.
     */
    public static final  String WATCH_TV_PROGRANM = "watch_tv_program";
    /**
     * The value is the field name lower-cased.
     */
    public static final  String WATCH_VIDEO = "watch_video";


    /**
     * The value is the field name lower-cased.
     */
    public static final String WEIBO_ONLINE_COMMENT_CLICK = "weibo_online_comment_click";
    /**
     * The three main_found_social_detail_ ordering keys differ only in hot, latest or earliest.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_HOT_COMMENT = "main_found_social_detail_hot_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_LATEST_COMMENT = "main_found_social_detail_latest_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_EARLIEST_COMMENT = "main_found_social_detail_earliest_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String NEWS_DETAIL_COMMENT_REPLY = "news_detail_comment_reply";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_COMMENT_REPLY = "main_found_social_detail_comment_reply";

    /**
     * The value is the field name lower-cased.
     */
    public static final String NEWS_DETAIL_COMMENT_DELETE = "news_detail_comment_delete";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_COMMENT_DELETE = "main_found_social_detail_comment_delete";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FOUND_SOCIAL_DETAIL_COMMENT_PAGE_JUMP = "main_found_social_detail_comment_page_jump";


    /**
     * The value is the field name lower-cased.
     */
    public static final String WEIBO_ONLINE_COMMENT_REPLY = "weibo_online_comment_reply";
    /**
     * This key and the next differ only in hot versus latest; no earliest key exists for this
     * screen.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_HOT_COMMENT = "main_fragment_found_weibo_online_hot_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_LATEST_COMMENT = "main_fragment_found_weibo_online_latest_comment";

    /**
     * This value is not a prefix of the detail or report keys below, which insert a segment before
     * _dialog.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_SHOW_MORE_DIALOG = "main_fragment_found_weibo_online_show_more_dialog";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_DELETE_COMMENT = "main_fragment_found_weibo_online_delete_comment";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_SHOW_DELETE_COMMENT_DIALOG = "main_fragment_found_weibo_online_show_delete_comment_dialog";
    /**
     * Inserts detail_ into the show_more_dialog wording.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_SHOW_MORE_DETAIL_DIALOG = "main_fragment_found_weibo_online_show_more_detail_dialog";

    /**
     * Inserts report_ into the show_more_dialog wording.
     */
    public static final String MAIN_FRAGMENT_FOUND_WEIBO_ONLINE_SHOW_MORE_REPORT_DIALOG = "main_fragment_found_weibo_online_show_more_report_dialog";

    /**
     * This value is a prefix of the _confirm key on the next line.
     */
    public static final String PERSONAL_FANLIST_FOLLOW_USER = "personal_fanlist_follow_user";
    /**
     * Extends the fanlist follow key with _confirm.
     */
    public static final String PERSONAL_FANLIST_FOLLOW_USER_CONFIRM = "personal_fanlist_follow_user_confirm";
    /**
     * This value is a prefix of the _confirm key on the next line.
     */
    public static final String PERSONAL_FOLLOW_USER = "personal_follow_user";
    /**
     * Extends PERSONAL_FOLLOW_USER with _confirm.
     */
    public static final String PERSONAL_FOLLOW_USER_CONFIRM = "personal_follow_user_confirm";


    /**
     * The four approve keys form a grid: plain or _confirm, each with or without _news_main.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_APPROVE = "main_edit_news_audit_approve";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_APPROVE_CONFIRM = "main_edit_news_audit_approve_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_APPROVE_NEWS_MAIN = "main_edit_news_audit_approve_news_main";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_APPROVE_CONFIRM_NEWS_MAIN = "main_edit_news_audit_approve_confirm_news_main";

    /**
     * Same grid as the approve keys, with shield in place of approve.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_SHIELD = "main_edit_news_audit_shield";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_SHIELD_CONFIRM = "main_edit_news_audit_shield_confirm";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_SHIELD_NEWS_MAIN = "main_edit_news_audit_shield_news_main";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_EDIT_NEWS_AUDIT_SHIELD_CONFIRM_NEWS_MAIN = "main_edit_news_audit_shield_confirm_news_main";

    /**
     * This value is a prefix of both follow_status_change keys below.
     */
    public static final String MAIN_FRAGMENT_MASTER_FOLLOW = "main_fragment_master_follow";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_MASTER_UNFOLLOW = "main_fragment_master_unfollow";
    /**
     * This key and the next differ only in followed versus follow; follow is a prefix of followed,
     * so only equality separates them.
     */
    public static final String MAIN_FRAGMENT_MASTER_FOLLOW_STATUS_CHANGE_FOLLOWED = "main_fragment_master_follow_status_change_followed";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_MASTER_FOLLOW_STATUS_CHANGE_FOLLOW = "main_fragment_master_follow_status_change_follow";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_STATUS_HOME_PAGE_TITLE = "main_fragment_recommend_master_status_home_page_title";
    /**
     * This value is a prefix of the _tip_on and _tip_off apply_status keys declared near the top.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_APPLY_STATUS = "main_fragment_recommend_master_apply_status";
    /**
     * The next six keys share main_fragment_live_rank_.
     */
    public static final String MAIN_FRAGMENT_LIVE_RANK_FOLLOW = "main_fragment_live_rank_follow";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_LIVE_RANK_UNFOLLOW = "main_fragment_live_rank_unfollow";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_LIVE_RANK_LIVE_RETURN = "main_fragment_live_rank_live_return";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_LIVE_RANK_LIVE_CLOSE = "main_fragment_live_rank_live_close";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_LIVE_RANK_INIT = "main_fragment_live_rank_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_LIVE_RANK_NEW_INIT = "main_fragment_live_rank_new_init";


    /**
     * This value is a prefix of the _real and _fail keys that follow.
     */
    public static final String MAIN_FRAGMENT_MASTER_FEED_NEW = "main_fragment_master_feed_new";
    /**
     * Extends main_fragment_master_feed_new with _real.
     */
    public static final String MAIN_FRAGMENT_MASTER_FEED_NEW_REAL = "main_fragment_master_feed_new_real";

    /**
     * Extends main_fragment_master_feed_new with _fail.
     */
    public static final String MAIN_FRAGMENT_MASTER_FEED_NEW_FAIL = "main_fragment_master_feed_new_fail";

    /**
     * This value is a prefix of the _done and _fail keys on the next two lines.
     */
    public static final String IDOL_ENTER_PUBLISH_FEED = "idol_enter_publish_feed";
    /**
     * Extends idol_enter_publish_feed with _done.
     */
    public static final String IDOL_ENTER_PUBLISH_FEED_DONE = "idol_enter_publish_feed_done";
    /**
     * Extends idol_enter_publish_feed with _fail.
     */
    public static final String IDOL_ENTER_PUBLISH_FEED_FAIL = "idol_enter_publish_feed_fail";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_ENTER_DELETE_FEED = "idol_enter_delete_feed";

    /**
     * This key and the next differ only in follow versus unfollow.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_FOLLOW = "main_fragment_recommend_master_follow";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_RECOMMEND_MASTER_UNFOLLOW = "main_fragment_recommend_master_unfollow";


    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_IDOL_LIVE_LIST_INIT_DATA = "main_idol_live_list_init_data";

    /**
     * This key and the next share idol_main_quanzi_huati_ and differ only in the last word.
     */
    public static final String IDOL_MAIN_QUANZI_HUATI_REFRESH = "idol_main_quanzi_huati_refresh";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_HUATI_SHIELD = "idol_main_quanzi_huati_shield";

    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_QUANZI_HUATI_FINISH = "idol_quanzi_huati_finish";
    /**
     * The idol_quanzi_huati_new_video_ keys from here down extend each other in steps, so a prefix
     * test on a shorter one matches the longer ones.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_ADD = "idol_quanzi_huati_new_video_add";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_REMOVE = "idol_quanzi_huati_new_video_remove";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_ING = "idol_quanzi_huati_new_video_upload_ing";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_DONE = "idol_quanzi_huati_new_video_upload_done";
    /**
     * This value is a prefix of the three _delete keys that follow.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL = "idol_quanzi_huati_new_video_upload_fail";
    /**
     * Each following key extends this one, first with _confirm and then with _on.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE = "idol_quanzi_huati_new_video_upload_fail_delete";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE_CONFIRM = "idol_quanzi_huati_new_video_upload_fail_delete_confirm";
    /**
     * Longest of the chain: upload_fail, then _delete, then _confirm, then _on.
     */
    public static final String IDOL_QUANZI_HUATI_NEW_VIDEO_UPLOAD_FAIL_DELETE_CONFIRM_ON = "idol_quanzi_huati_new_video_upload_fail_delete_confirm_on";

    /**
     * This value is a prefix of nothing; the _new_ key on the next line inserts new_ before
     * finish.
     */
    public static final String MAIN_IDOL_LIVE_FRAGMENT_RANK_ACTIVITY_FINISH = "main_idol_live_fragment_rank_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_IDOL_LIVE_FRAGMENT_RANK_ACTIVITY_NEW_FINISH = "main_idol_live_fragment_rank_activity_new_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_INTERACTIVE_GUANGYING_ACTIVITY_FINISH = "main_fragment_interactive_guangying_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PERSONAL_USER_FOLLOW_FAN_ACTIVITY_FINISH = "main_personal_user_follow_fan_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PERSONAL_USER_FAN_WALL_ACTIVITY_FINISH = "main_personal_user_fan_wall_activity_finish";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_INTERACTIVE_CHATROOM_ACTIVITY_FINISH = "main_fragment_interactive_chatroom_activity_finish";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_QUANZI_TV_ACTIVITY_FINISH = "main_fragment_quanzi_tv_activity_finish";


    /**
     * Personal-page counterpart of MAIN_FRAGMENT_ACTIVITY_SHARE_IDOL_NOT_OPEN above.
     */
    public static final String MAIN_PERSONAL_PAGE_ACTIVITY_SHARE_IDOL_NOT_OPEN = "main_personal_page_activity_share_idol_not_open";

    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_MAIN_PUBLISH_ALL_FRAGMENT_LIVE_FEED = "init_main_publish_all_fragment_live_feed";
    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_MAIN_PUBLISH_ALL_FRAGMENT_VIDEO = "init_main_publish_all_fragment_video";

    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_MAIN_PUBLISH_ALL_FRAGMENT_FANWALL = "init_main_publish_all_fragment_fanwall";

    /**
     * The value is the field name lower-cased.
     */
    public static final String INIT_MAIN_PUBLISH_ALL_FRAGMENT_HUATI = "init_main_publish_all_fragment_huati";

    /**
     * This value is a prefix of USER_PUBLISH_TOPIC_FINISH_REAL, declared above.
     */
    public static final String USER_PUBLISH_TOPIC_FINISH = "user_publish_topic_finish";
    /**
     * This value is a prefix of the _add key on the next line.
     */
    public static final String UPDATE_PUBLISH_TOPIC_PHOTO = "update_publish_topic_photo";
    /**
     * Extends update_publish_topic_photo with _add.
     */
    public static final String UPDATE_PUBLISH_TOPIC_PHOTO_ADD = "update_publish_topic_photo_add";
    /**
     * Extends USER_PUBLISH_TOPIC_FAIL_REAL, declared above, with _not_bind_account.
     */
    public static final String USER_PUBLISH_TOPIC_FAIL_REAL_NOT_BIND_ACCOUNT = "user_publish_topic_fail_real_not_bind_account";
    /**
     * The value is the field name lower-cased.
     */
    public static final String FINISH_MAIN_REGISTER_LOGIN_ACTIVITY = "finish_main_register_login_activity";
    /**
     * This value is a prefix of FINISH_MAIN_WEL_ACTIVITY_AND_JUMP near the top, so a startsWith
     * test here would also accept that key.
     */
    public static final String FINISH_MAIN_WEL_ACTIVITY = "finish_main_wel_activity";

    /**
     * The value is the field name lower-cased.
     */
    public static final String FINISH_SPLASH_ACTIVITY = "finish_splash_activity";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MOVIES_DETAIL_INIT_STARINFO = "idol_movies_detail_init_starinfo";
    /**
     * This key and the next share home_page_init_ and differ only in video versus photo.
     */
    public static final String HOME_PAGE_INIT_VIDEO_DATA = "home_page_init_video_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String HOME_PAGE_INIT_PHOTO_DATA = "home_page_init_photo_data";


    /**
     * Not a prefix of the trailer key on the next line, which inserts trailer_ before update.
     */
    public static final String MODIFY_IDOL_LIVE_NEW_UPDATE_TIME = "modify_idol_live_new_update_time";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MODIFY_IDOL_LIVE_NEW_TRAILER_UPDATE_TIME = "modify_idol_live_new_trailer_update_time";

    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_FRAGMENT_NEED_IDOL_VIDEO_TIP = "main_fragment_need_idol_video_tip";

    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_REFRESH_VIP_CENTER = "idol_refresh_vip_center";

    /**
     * The update_personal_..._cover_data keys here differ only in follow, fan, guangying or
     * guangying_praise.
     */
    public static final String UPDATE_PERSONAL_FOLLOW_COVER_DATA = "update_personal_follow_cover_data";
    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_PERSONAL_FAN_COVER_DATA = "update_personal_fan_cover_data";
    /**
     * Not a prefix of the praise key below, which inserts praise_ before cover.
     */
    public static final String UPDATE_PERSONAL_GUANGYING_COVER_DATA = "update_personal_guangying_cover_data";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_PERSONAL_GUANGYING_PRAISE_COVER_DATA = "update_personal_guangying_praise_cover_data";

    /**
     * The value is the field name lower-cased.
     */
    public static final  String VIP_CENTER_SHOW_TEEN_MODEL = "vip_center_show_teen_model";


    //VIP支付
    public static final String IDOL_BUY_VIP_PAY_DONE = "idol_buy_vip_pay_done";
    /**
     * Each payment area below has a _done key, a _platform key and a second done key; this line
     * starts the fanclub set.
     */
    public static final String IDOL_FANCLUB_PAY_DONE = "idol_fanclub_pay_done";
    /**
     * Has no platform or second done partner, unlike the other payment sets.
     */
    public static final String IDOL_DEFAULT_PAY_DONE = "idol_default_pay_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_FANCLUB_PAY_PLATFORM = "idol_fanclub_pay_platform";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_FANCLUB_PAY_WEIXIN_DONE = "idol_fanclub_pay_weixin_done";

    /**
     * The video payment set follows the fanclub set's three-key pattern.
     */
    public static final String IDOL_VIDEO_PAY_DONE = "idol_video_pay_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_VIDEO_PAY_PLATFORM = "idol_video_pay_platform";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_VIDEO_PAY_WEIXIN_DONE = "idol_video_pay_weixin_done";

    /**
     * The live payment set follows the same three-key pattern.
     */
    public static final String IDOL_LIVE_PAY_DONE = "idol_live_pay_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_LIVE_PAY_PLATFORM = "idol_live_pay_platform";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_LIVE_PAY_WEIXIN_DONE = "idol_live_pay_weixin_done";


    /**
     * The wallet set adds value, value_custom and input_method keys to the usual three.
     */
    public static final String IDOL_WALLET_PAY_DONE = "idol_wallet_pay_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_WALLET_PAY_PLATFORM = "idol_wallet_pay_platform";
    /**
     * This value is a prefix of the _custom key on the next line.
     */
    public static final String IDOL_WALLET_PAY_VALUE = "idol_wallet_pay_value";
    /**
     * Extends idol_wallet_pay_value with _custom.
     */
    public static final String IDOL_WALLET_PAY_VALUE_CUSTOM = "idol_wallet_pay_value_custom";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_WALLET_PAY_WEIXIN_DONE = "idol_wallet_pay_weixin_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_WALLET_PAY_INPUT_METHOD = "idol_wallet_pay_input_method";


    /**
     * The vip set adds month and month_custom keys to the usual three.
     */
    public static final String IDOL_VIP_PAY_PLATFORM = "idol_vip_pay_platform";
    /**
     * This value is a prefix of the _custom key on the next line.
     */
    public static final String IDOL_VIP_PAY_MONTH = "idol_vip_pay_month";
    /**
     * Extends idol_vip_pay_month with _custom.
     */
    public static final String IDOL_VIP_PAY_MONTH_CUSTOM = "idol_vip_pay_month_custom";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_VIP_PAY_WEIXIN_DONE = "idol_vip_pay_weixin_done";
    /**
     * Distinct from IDOL_BUY_VIP_PAY_DONE above, whose value adds buy_; neither is a prefix of the
     * other.
     */
    public static final String IDOL_VIP_PAY_DONE = "idol_vip_pay_done";

    /**
     * The value is the field name lower-cased.
     */
    public static final String RENEW_ORDER_DONE = "renew_order_done";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_PHONE_ZONE_CHANGE_DONE = "idol_phone_zone_change_done";

    /**
     * The four user_enshrine_new_ keys end in _init and differ only in photo, news, video or
     * huati.
     */
    public static final String USER_ENSHRINE_NEW_PHOTO_INIT = "user_enshrine_new_photo_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_ENSHRINE_NEW_NEWS_INIT = "user_enshrine_new_news_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_ENSHRINE_NEW_VIDEO_INIT = "user_enshrine_new_video_init";
    /**
     * The value is the field name lower-cased.
     */
    public static final String USER_ENSHRINE_NEW_HUATI_INIT = "user_enshrine_new_huati_init";

    /**
     * The value spells updtae as the field name does, and is a prefix of the _selected_status key
     * on the next line.
     */
    public static final String UPDTAE_STAR_PLAN_EDIT_NEWS_TYPE = "updtae_star_plan_edit_news_type";
    /**
     * Extends the updtae key above with _selected_status.
     */
    public static final String UPDTAE_STAR_PLAN_EDIT_NEWS_TYPE_SELECTED_STATUS = "updtae_star_plan_edit_news_type_selected_status";

    /**
     * The value is the field name lower-cased.
     */
    public static final String UPDATE_WEIBO_ONLINE_DATA = "update_weibo_online_data";


    /**
     * The value is the field name lower-cased.
     */
    public static final String NOTIFY_SPRITE = "notify_sprite";
    /**
     * The main_plan_detail_ comment keys mirror the news_detail and social_detail sets: click,
     * delete, three orderings, reply and page_jump.
     */
    public static final String MAIN_PLAN_DETAIL_COMMENT_CLICK = "main_plan_detail_comment_click";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_COMMENT_DELETE = "main_plan_detail_comment_delete";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_HOT_COMMENT = "main_plan_detail_hot_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_LATEST_COMMENT = "main_plan_detail_latest_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_EARLIEST_COMMENT = "main_plan_detail_earliest_comment";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_COMMENT_REPLY = "main_plan_detail_comment_reply";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_COMMENT_PAGE_JUMP = "main_plan_detail_comment_page_jump";
    /**
     * This key and the next differ only in hd versus gen.
     */
    public static final String MAIN_PLAN_DETAIL_PHOTO_HD_ON_CREATE = "main_plan_detail_photo_hd_on_create";
    /**
     * The value is the field name lower-cased.
     */
    public static final String MAIN_PLAN_DETAIL_PHOTO_GEN_ON_CREATE = "main_plan_detail_photo_gen_on_create";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SUBSCRIBE_PUSH_NEW = "idol_subscribe_push_new";

    /**
     * This key and the next differ only in add versus del.
     */
    public static final String IDOL_SUBSCRIBE_ADD_FOLLOW = "idol_subscribe_add_follow";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SUBSCRIBE_DEL_FOLLOW = "idol_subscribe_del_follow";

    /**
     * This value is a prefix of all four longer subscribe_follow_new keys below.
     */
    public static final String IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW = "idol_subscribe_set_subscribe_follow_new";
    /**
     * The four extensions differ in add or cancel, and in single or all.
     */
    public static final String IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_ADD_IDOL_SUBSCRIBE_LIST_SINGLE = "idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_single";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_ADD_IDOL_SUBSCRIBE_LIST_ALL = "idol_subscribe_set_subscribe_follow_new_add_idol_subscribe_list_all";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_CANCEL_IDOL_SUBSCRIBE_LIST_ALL = "idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_all";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SUBSCRIBE_SET_SUBSCRIBE_FOLLOW_NEW_CANCEL_IDOL_SUBSCRIBE_LIST_SINGLE = "idol_subscribe_set_subscribe_follow_new_cancel_idol_subscribe_list_single";

    /**
     * This key and the next share player_ and differ only in the tail.
     */
    public static final String PLAYER_FINISH = "player_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String PLAYER_SIZE_CHANGE = "player_size_change";


    /**
     * This value is a prefix of the _viewpager key on the next line.
     */
    public static final String HOME_PAGE_CHANGE_CURRENT_IDOL_TAB = "home_page_change_current_idol_tab";
    /**
     * Extends the current_idol_tab key above with _viewpager.
     */
    public static final String HOME_PAGE_CHANGE_CURRENT_IDOL_TAB_VIEWPAGER = "home_page_change_current_idol_tab_viewpager";
    /**
     * The value is the field name lower-cased.
     */
    public static final String DELETE_MASTER_HUATI_DETAIL_DONE = "delete_master_huati_detail_done";

    /**
     * This key and the next share _message_receive and differ only in command versus text.
     */
    public static final String COMMAND_MESSAGE_RECEIVE = "command_message_receive";
    /**
     * The value is the field name lower-cased.
     */
    public static final String TEXT_MESSAGE_RECEIVE = "text_message_receive";
    /**
     * The value is the field name lower-cased.
     */
    public static final String STOP_POLLING_MESSAGE_SERVICE = "stop_polling_message_service";

    /**
     * Keeps _send_ in its value, unlike PERSONAL_MSG_TEXT_SEND_FINISH above, whose value drops it.
     */
    public static final String CHAT_ROOM_MSG_TEXT_SEND_FINISH = "chat_room_msg_text_send_finish";

    /**
     * The value is the field name lower-cased.
     */
    public static final  String IDOL_MAIN_TAB_LOGIN_STATE_CHANGE = "idol_main_tab_login_state_change";


    /**
     * This value is a prefix of IDOL_CALENDAR_BEGIN_SIGN_CONFIRM two lines down.
     */
    public static final String IDOL_CALENDAR_BEGIN_SIGN = "idol_calendar_begin_sign";

    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_CALENDAR_CHANGE_MONTH = "idol_calendar_change_month";

    /**
     * Extends idol_calendar_begin_sign with _confirm.
     */
    public static final String IDOL_CALENDAR_BEGIN_SIGN_CONFIRM = "idol_calendar_begin_sign_confirm";

    /**
     * The idol_main_quanzi_video_associated_ keys pair an _update key with an _activity_finish key
     * for idol, quanzi and plan; tag has only an update key.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_IDOL_UPDATE = "idol_main_quanzi_video_associated_idol_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_IDOL_ACTIVITY_FINISH = "idol_main_quanzi_video_associated_idol_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_QUANZI_UPDATE = "idol_main_quanzi_video_associated_quanzi_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_QUANZI_ACTIVITY_FINISH = "idol_main_quanzi_video_associated_quanzi_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_PLAN_UPDATE = "idol_main_quanzi_video_associated_plan_update";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_PLAN_ACTIVITY_FINISH = "idol_main_quanzi_video_associated_plan_activity_finish";
    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_MAIN_QUANZI_VIDEO_ASSOCIATED_TAG_UPDATE = "idol_main_quanzi_video_associated_tag_update";

    /**
     * The value is the field name lower-cased.
     */
    public static final String ADD_TO_BLACK_LIST = "add_to_black_list";

    /**
     * The value is the field name lower-cased.
     */
    public static final String IDOL_SEARCH_VIDEO_CHANGE_IDOL = "idol_search_video_change_idol";

    /**
     * The value is the field name lower-cased.
     */
    public static final String SET_VIDEO_AUTHOR_INFO = "set_video_author_info";

    //停止视频录制广播
    public static final String STOP_PUBLISH_VIDEO_LIVE_NEW_SERVICE_ACTION = "stop_publish_video_live_new_service_action";

    //停止发布照片服务广播
    public static final String STOP_PUBLISH_PHOTO_SERVICE_ACTION = "stop_publish_photo_service_action";

    //关闭上传拍摄直播视图拍摄照片广播
    public static final String STOP_PUBLISH_VIDEO_LIVE_NEW_PHOTO_SERVICE_ACTION = "stop_publish_video_live_new_photo_service_action";


}
