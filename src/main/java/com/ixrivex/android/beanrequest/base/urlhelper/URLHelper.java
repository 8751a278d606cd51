/*
 * Holds the endpoint address prefixes that requests are built from, as string constants with no
 * behaviour. Most end in "?action=", so a caller appends an action name to choose the server-side
 * operation. A few are complete addresses, or end in a bare "?" for a full query string. Many
 * scripts appear twice, once on a data host and once on an update host with the same script path.
 * Several constants hold identical text but are separate literals, so editing one never changes
 * its twin.
 */
package com.ixrivex.android.beanrequest.base.urlhelper;

/**
 * Only static constants live here; nothing is instantiated or changed at run time.
 */
public class URLHelper {

	/**
	 * Update-host prefix for the main script. UPDATE_USER_BACKGROUND repeats this exact string, so
	 * a host change has to be made in both.
	 */
	public static final String UPDATE_URL = "http://update.fanapp.example/api_moblie_idol.php?action=";
	/**
	 * Same text as API_IDOL_MOBILE_V2_UPDATE and API_IDOL_FOLLOW below; the three are independent
	 * literals, not references to one another.
	 */
	public static final String UPDATE_URL_V2 = "http://update.fanapp.example/api_moblie_idol_v2.php?action=";
	public static final String UPDATE_USER_BACKGROUND = "http://update.fanapp.example/api_moblie_idol.php?action=";	
	/**
	 * Data-host counterpart of UPDATE_URL with the same script path. NOTIFY_ANDROID_URL further
	 * down holds this identical string.
	 */
	public static final String API_BASE_URL = "http://data.fanapp.example/api_moblie_idol.php?action=";
	/**
	 * Unlike most entries this has no query string, so appending an action name to it would not
	 * form an action parameter.
	 */
	public static final String API_IDOL_SW = "http://sw.fanapp.example/open_manu.php";
	/**
	 * A complete address: the action and an extra flag are already in the query, so nothing is
	 * appended to it.
	 */
	public static final String API_IDOL_SW_FOUND = "http://data.fanapp.example/api_moblie_idol.php?action=discovery&newicon=1"; //老版本发现接口
	/**
	 * Also complete. It differs from the entry above in its action value and has no extra flag.
	 */
	public static final String API_IDOL_SW_FOUND_NEW = "http://data.fanapp.example/api_moblie_idol.php?action=discovery_v5_9"; //新版本发现接口
	public static final String API_TELEVISION_URL = "http://data.fanapp.example/api_moblie_idol_television.php?action="; //影视版块
	public static final String API_TELEVISION_URL_UPDATE = "http://update.fanapp.example/api_moblie_idol_television.php?action="; //影视版块更新
	public static final String API_FEED_VIDEO = "http://data.fanapp.example/api_moblie_idol_video.php?action="; //视频版块
	public static final String API_FEED_VIDEO_UPDATE = "http://update.fanapp.example/api_moblie_idol_video.php?action="; //视频版块更新
	public static final String API_FAN_CLUB = "http://data.fanapp.example/api_moblie_idol_fanclub.php?action="; //专辑版块
	public static final String API_FAN_CLUB_UPDATE = "http://update.fanapp.example/api_moblie_idol_fanclub.php?action=";//专辑版块
	public static final String API_ALBC = "http://data.fanapp.example/api_moblie_idol_albc.php?action="; //声优版块
	public static final String API_ALBC_UPDATE = "http://update.fanapp.example/api_moblie_idol_albc.php?action=";
	public static final String API_IDOL_VIP = "http://vip.fanapp.example/api_moblie_idol_vip.php?action=";
	public static final String API_IDOL_MOBILE_V2 = "http://data.fanapp.example/api_moblie_idol_v2.php?action="; //用户统计和搜索
	public static final String API_IDOL_MOBILE_V2_UPDATE = "http://update.fanapp.example/api_moblie_idol_v2.php?action="; //用户统计和搜索
	/**
	 * Identical to USER_LIVE_URL and API_STATIC_URL below.
	 */
	public static final String API_USER_LIVE_URL = "http://userlive.fanapp.example/api_userlive.php?action="; //用户直播小视频
    public static final String API_IDOL_LIVE = "http://data.fanapp.example/api_moblie_idol_pay_live.php?action=";
	/**
	 * Unlike the other update prefixes, this one sits on its own subdomain rather than on the
	 * shared update host.
	 */
	public static final String API_IDOL_LIVE_UPDATE = "http://update.paylive.fanapp.example/api_moblie_idol_pay_live.php?action=";
	public static final String  API_IDOL_FOLLOW = "http://update.fanapp.example/api_moblie_idol_v2.php?action="; //用户关注

	/**
	 * Takes an action name like the others, but the script lives under an app path on a separate
	 * host.
	 */
	public static final String API_PAY_WX = "http://pay.fanapp.example/app/wx_api.php?action=";
	
	public static final String API_IDOL_SOCIAL_FEED = "http://data.fanapp.example/api_moblie_idol_star_dongtai.php?action=";
	public static final String API_IDOL_SOCIAL_FEED_UPDATE = "http://update.fanapp.example/api_moblie_idol_star_dongtai.php?action=";
	public static final String API_IDOL_SUBSCRIBE = "http://data.fanapp.example/api_moblie_idol_theme.php?action="; //订阅提交和更新
	public static final String API_IDOL_SUBSCRIBE_UPDATE = "http://update.fanapp.example/api_moblie_idol_theme.php?action=";
	public static final String API_TV_COUNT = "http://statistic.fanapp.example/tv_statistic.php?action=";//影视版块统计
	public static final String API_COMMON_COUNT = "http://statistic.fanapp.example/common_statistic.php?action=";//视频、专辑和声优
	public static final String API_SUBSCRIBE_COUNT = "http://statistic.fanapp.example/theme_statistic.php?action=";//订阅
	/**
	 * Directory-style prefix: the query follows a trailing slash rather than a script file name.
	 * The live-log prefix below follows the same pattern.
	 */
	public static final String API_STATISTIC_URL = "http://statistic.fanapp.example/api_moblie_idol/?action=";
	public static final String API_STATIC_URL = "http://userlive.fanapp.example/api_userlive.php?action=";

	public static final String API_STATISTIC_LOG_LIVE_NEW_URL = "http://statistic.fanapp.example/mongo/?action=";


	public static final String API_GUARD_ANGLE = "http://data.fanapp.example/api_guard_angle.php?action=";
	public static final String API_SEARCH = "http://search.fanapp.example/search_v5.php?action="; //频道列表接口（含搜索联想）


	/* 评论&黑名单&资料管理&关注&消息 */
	public static final String API_USER_URL = "http://user.fanapp.example/login.php?action=";
	/**
	 * A separate script on the same host as API_USER_URL, with its own action names.
	 */
	public static final String API_IDOL_TOURIST = "http://user.fanapp.example/tourist.php?action=";
	public static final String USER_FEED_URL = "http://data.fanapp.example/api_moblie_idol_userdt.php?action="; //语觅动态
	public static final String USER_FEED_URL_UPDATE = "http://update.fanapp.example/api_moblie_idol_userdt.php?action="; //语觅动态
    /**
     * Data-host prefix whose update counterpart follows. USER_PUBLISH_HUATI_UPLOAD_PHOTO_URL
     * repeats that update string, and USER_PUBLISH_FEED_UPLOAD_PHOTO_URL likewise repeats
     * USER_FEED_URL_UPDATE.
     */
    public static final String USER_QUANZI_URL = "http://data.fanapp.example/api_moblie_idol_userquanzi.php?action=";
    public static final String USER_QUANZI_URL_UPDATE = "http://update.fanapp.example/api_moblie_idol_userquanzi.php?action="; //话题
	public static final String USER_LIVE_URL = "http://userlive.fanapp.example/api_userlive.php?action=";

	public static final String USER_PUBLISH_HUATI_UPLOAD_PHOTO_URL = "http://update.fanapp.example/api_moblie_idol_userquanzi.php?action=";
	/**
	 * A full upload address with no query string. It and the next constant are used as they are,
	 * not as action prefixes.
	 */
	public static final String USER_EDIT_CENTER_PHOTO_URL = "http://img.a.fanapp.example/image_upload_batch_mobile.php";
	/**
	 * The only https entry in this class; every other constant uses plain http.
	 */
	public static final String USER_EDIT_CENTER_PHOTO_URL_NEW = "https://imga.fanapp.example/image_up_oss_news.php";

	/**
	 * 用户发布动态上传图片/提交
	 */
	public static final String USER_PUBLISH_FEED_UPLOAD_PHOTO_URL = "http://update.fanapp.example/api_moblie_idol_userdt.php?action=";


	/**
	 * An action prefix on a host that no other constant here uses.
	 */
	public static final String USER_EDIT_CENTER_URL = "http://a.fanapp.example/api_mobile.php?action=";



	/**
	 * 融云获取token接口
	 */
	public static final String GET_RONG_YUN_TOKEN = "http://data.fanapp.example/rongclound_token.php?action=";




	/* 幻灯广告 */
	public static final String ADV_IDOL_URL = "http://adv.fanapp.example/ad_all_common.php?";

	/* 幻灯广告V2*/
	public static final String ADV_IDOL_URL_V2 = "http://adv.fanapp.example/ad_all_common_v2.php?";

	/**
	 * 
	 * 登录退出相关数据上传的接口
	 */
	public static final String NOTIFY2_ANDROID_URL = "http://data.fanapp.example/api_moblie_idol_notify.php?action=";

	/**
	 * 
	 * 统计字段上传的接口
	 */
	public static final String NOTIFY_ANDROID_URL = "http://data.fanapp.example/api_moblie_idol.php?action=";


	/**
	 * Data and update pairs follow the same pattern as the earlier sections: the same script name
	 * on two different hosts.
	 */
	public static final String API_USER_MASTER = "http://data.fanapp.example/api_moblie_idol_userdaren.php?action=";
	public static final String API_USER_MASTER_UPDATE = "http://update.fanapp.example/api_moblie_idol_userdaren.php?action=";
	public static final String API_USER_ENSHRINE = "http://data.fanapp.example/api_moblie_idol_enshrine.php?action=";
	public static final String API_USER_ENSHRINE_UPDATE = "http://update.fanapp.example/api_moblie_idol_enshrine.php?action=";
}
