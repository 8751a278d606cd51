/*
 * Stores the signed-in user's profile, login state, third-party account data, membership flags,
 * chat-group data and display settings as key/value pairs in Android SharedPreferences, nearly all
 * in the private file named by USER_INFO_PARAM. Callers share one lazily created instance whose
 * getter/setter pairs reopen the preferences on each call, so no profile value is held in memory
 * and every read sees the last commit. Many keys end with the stored user id, which makes
 * getUserId the common input that separates one account's values from another's. reset and
 * setUserProfie write many fields in a fixed order. setGroupList notifies registered
 * GroupMsgDetailChangeListener objects when the stored group JSON changes. getShowActDialog tells
 * whether a time recorded under a key falls on a different day from today.
 */
package com.ixrivex.android.config.sharedpreference;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.bean.UserPendant;
import com.ixrivex.android.chat.bean.group.GroupList;
import com.ixrivex.android.chat.ui.ChatGroupFragment;
import com.ixrivex.android.chat.util.DateTimeUtil;
import com.ixrivex.android.teenmodel.TeenModelParam;

import java.util.ArrayList;
import java.util.List;

/**
 * 保存用户的参数
 *
 */
public class UserParamSharedPreference {
    /**
     * Name of the private preferences file that every accessor here opens, except the
     * favorite-movie pair, which uses USER_FAVORITE_MOVIE. Renaming it leaves values written under
     * the old name unread.
     */
    public static final String USER_INFO_PARAM = "user_info_param";
    /**
     * Key of the account id. Its stored value is also appended to every per-user key below, so
     * changing it switches which VIP, sign-in, video-count, token and bind-phone entries the
     * getters see.
     */
    public static final String USER_ID = "userId";
    /**
     * The visitor id and access token use fixed keys without a user-id suffix, and reset does not
     * touch them, so they outlast a change of account.
     */
    public static final String TOURISTS_USER_ID = "tourists_userId";
    public static final String TOURISTS_ACCESS_TOKEN = "tourists_access_token";
    public static final String PASSWORD = "password";
    public static final String USER_NAME = "userName";
    public static final String USER_HEAD_PATH = "userHeadPath";
    public static final String NICK_NAME = "nickName";
    public static final String USER_BIRTHDAY = "userBirthDay";
    public static final String USER_LOCATION_FIRST = "userLocationFirst";
    /**
     * Existing data is found by these exact key texts, including their mixed casing and the
     * "case_num" text behind CARE_NUM. Editing a text orphans the values already saved under it.
     */
    public static final String USER_LOCATION_SECOND = "userLocationsecond";
    public static final String USER_LOCATION_FIRST_STR = "userLocationFirststr";
    public static final String USER_LOCATION_SECOND_STR = "userLocationsecondstr";
    public static final String USER_SIGN = "userSign";
    public static final String USER_GENDER = "userGender";
    public static final String USER_IDOL = "userIdol";
    public static final String USER_LOCATION_STR = "userLocationstr";
    public static final String CARE_NUM = "case_num";
    public static final String FANS_NUM = "fans_num";
    public static final String IS_FIRST = "isfirst";
    public static final String FROM_OPEN = "from_open";
    public static final String WEIBO_URL = "weibo_url";
    public static final String VERIFY = "verify";
    public static final String VERIFY_INFO = "verify_info";
    public static final String SCORE = "score";
    public static final String LEVEL = "level";
    public static final String SCORE_LEFT = "score_left";
    public static final String NEXT_LEVEL_SCORE = "next_level_score";
    public static final String LEVEL_IMG = "level_img";
    public static final String REGISTER_TIME = "register_time";
    public static final String IDOL_NUM = "idol_num";
    public static final String PHONE_NUM = "phone_num";
    public static final String LAST_LOGIN_TIME = "last_login_time";
    public static final String LOGIN_TYPE = "login_type";
    /**
     * Holds HAS_LOGIN or NO_LOGIN as an int. An install that never wrote it reads as NO_LOGIN.
     */
    public static final String LOGIN_STATE = "login_state";
    public static final String SINA_UID = "sina_uid";
    /**
     * MASTER and MASTER_INIT are joined to the user id with "_", so id "42" gives "master_42" and
     * "master_init_42".
     */
    public static final String MASTER = "master";
    public static final String MASTER_INIT = "master_init";
    public static final String SINA_NICKNAME = "sina_nickname";
    public static final String QQ_OPENID = "qq_openid";
    public static final String QQ_NICKNAME = "qq_nickname";
    public static final String QQ_SHARE_URL = "qq_share_url";
    public static final String WECHAT_OPENID = "wechat_openid";
    public static final String WECHAT_TOKEN = "wechat_token";
    public static final String WECHAT_NICKNAME = "wechat_nickname";
    public static final String WECHAT_SHARE_URL = "wechat_share_url";
    public static final String USER_HEAD_ORIGIN_URL = "user_head_origin_url";
    public static final String USER_HEAD_MIDDLE_URL = "user_head_middle_url";
    public static final String USER_HEAD_THUMBNAIL_URL = "user_head_thumbnail_url";
    public static final String USER_COVER_BITMAP_STATE = "user_cover_bitmap_state";
    public static final String TCHAT_LOGIN_SUCCESS = "tchat_login_success";
    public static final String APP_NIGHT_MODE_STATE = "app_night_mode_state";
    public static final String APP_BRIGHT_MODE = "app_bright_mode";
    public static final String BRIGHTNESS = "brightness";
    /**
     * These private prefixes are joined to the user id with no separator, so id "42" gives
     * "user_sign_in42". While no id is stored, the key becomes "user_sign_innull".
     */
    private static final String USER_SIGN_IN = "user_sign_in";
    private static final String USER_SIGN_IN_TIME = "user_sign_in_time";
    private static final String USER_SIGN_IN_IDOL = "user_sign_in_idol";
    public static final String UMENG_REGISTER_TIME = "umeng_register_time";
    /**
     * Prefix joined directly to a caller-supplied key, so each dialog key keeps its own timestamp.
     * It is not tied to the user id.
     */
    public static final String SHOW_ACT_DIALOG_TIME = "show_act_dialog_time";
    public static final String TENCENT_USER_SIG = "tencent_user_sig";
    public static final String PUSHID_FIRST_SETTING = "pushid_first_setting";
    /**
     * Holds the Gson JSON array of GroupList written by setGroupList. A missing key means no
     * groups.
     */
    public static final String TENCENT_GROUP_LIST = "tencent_group_list";
    public static final String TENCENT_GROUP_PUSH_MESSAGE = "tencent_group_push_message";
    public static final String OWN_GROUP = "ownGroup";
    public static final int USER_IS_FIRST_REGISTER = 1;// 用户是第一次注册
    public static final int USER_IS_NOT_FIRST_REGISTER = 0;// 用户不是第一次注册
    public static final int USER_FROM_OPEN_IDOL = 0;// 用户是爱豆客户端注册
    public static final int USER_FROM_OPEN_OTHER_PLATFORM = 1;// 用户是其他平台注册
    /**
     * setUserLoginType stores these codes and getUserLoginType returns them. Stored ints are
     * compared by value, so these numbers must stay as they are for existing installs.
     */
    public static final int LOGIN_FROM_IDOL = 10048;// 用户是爱豆登录
    public static final int LOGIN_FROM_WEIBO = 10047;// 用户是微博登录
    public static final int LOGIN_FROM_TENCENT = 10041;// 用户是腾讯QQ、QQ空间登录
    public static final int LOGIN_FROM_TWITTER = 10049;// 用户是推特登录
    public static final int LOGIN_FROM_INSTAGRAM = 10050;// 用户是Ins登录
    public static final int LOGIN_FROM_WECHAT = 10051;// 用户是微信登录

    /**
     * The black-list, VIP and FC flags and both expiry pairs are per-user prefixes. The head
     * pendant and subscribe-follow count keys are used without a suffix and are shared across
     * accounts.
     */
    private static final String USER_IN_BLACK_LIST = "user_in_black_list";

    private static final String USER_IS_VIP = "user_is_vip";
    private static final String USER_IS_FC = "user_is_fc";
    private static final String USER_VIP_EXPIRE_TIME = "user_vip_expire_time";
    private static final String USER_FC_EXPIRE_TIME = "user_fc_expire_time";
    private static final String USER_VIP_EXPIRE_TIME_FORMAT = "user_vip_expire_time_format";
    private static final String USER_FC_EXPIRE_TIME_FORMAT = "user_fc_expire_time_format";
    private static final String USER_HEAD_PENDANT = "user_head_pendant";
    private static final String USER_SUBSCRIBE_FOLLOW_NUM = "user_subscribe_follow_num";

    /**
     * USER_PHONE_NUM is a separate key from PHONE_NUM. setUserProfie copies from this key into
     * PHONE_NUM when a response carries no phone. The bind flag is per user.
     */
    private static final String USER_PHONE_NUM = "user_phone_num";
    private static final String USER_PHONE_BIND = "user_phone_bind";

    /**
     * These notification-content keys are not per user, and reset leaves them as they are.
     */
    private static final String NOTIFY_MOVIE_LIB = "notify_movie_lib";
    private static final String NOTIFY_KOREA_TV = "notify_korea_tv";
    private static final String NOTIFY_STAR_TV = "notify_star_tv";

    /**
     * USER_FAVORITE_MOVIE names a second preferences file, not a key. FAVORITE_MOVIE_NUM plus the
     * user id is the key inside it.
     */
    private static final String USER_FAVORITE_MOVIE = "user_favorite_movie";
    private static final String FAVORITE_MOVIE_NUM = "favorite_movie_num";

    /**
     * Video counters are per user, stored under the prefix followed directly by the user id.
     */
    private static final String VIDEO_COUNT_NUM = "video_count_num";
    private static final String VIDEO_UPLOADED_NUM = "video_uploaded_num";
    private static final String VIDEO_UPLOADING_NUM = "video_uploading_num";
    private static final String VIDEO_DRAFTS_NUM = "video_drafts_num";

    /**
     * The regular cloud token is stored per user, while the visitor token uses one shared key.
     */
    private static final String RONG_CLOUD_TOKEN = "rong_cloud_token";
    private static final String RONG_CLOUD_VISITOR_TOKEN = "rong_cloud_visitor_token";

    private static final String DIALOG_LIMIT = "dialog_limit";
    private static final String DIALOG_FIRST = "dialog_first";

    /**
     * Values stored under LOGIN_STATE. NO_LOGIN is also the default when nothing was written.
     */
    public static final int HAS_LOGIN = 1;
    public static final int NO_LOGIN = 2;

    /**
     * Shared instance. It carries no profile data itself, only groupListenerList, so every caller
     * sees the same listener registrations.
     */
    private static UserParamSharedPreference instance;

    private UserParamSharedPreference() {
    }

    /**
     * Synchronized so concurrent first calls cannot create two instances. Later calls return the
     * same object, which the per-user accessors below rely on when they call
     * getInstance().getUserId.
     */
    public static synchronized UserParamSharedPreference getInstance() {
        if (instance == null) {
            instance = new UserParamSharedPreference();
        }
        return instance;
    }

    /**
     * 获取用户ID
     *
     * @param context
     * @return
     */
    public String getUserId(Context context) {
        // Returns null when no id is stored, including after reset removes it. Per-user keys built
        // from this then end in the text "null", because Java string concatenation turns a null
        // into "null".
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_ID, null);
    }

    /**
     * 设置用户ID
     *
     * @param context
     * @param userId
     */
    public void setUserId(Context context, String userId) {
        // commit writes to disk synchronously on the calling thread and its boolean result is
        // ignored. Passing null removes the key, as putString with null does. Values already
        // stored under the previous id's suffix stay where they are.
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_ID, userId);
        editor.commit();
    }

    /**
     * 获取用户游客ID
     *
     * @param context
     * @return
     */
    public String getTouristsUserId(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(TOURISTS_USER_ID, null);
    }

    /**
     * 设置用户游客ID
     *
     * @param context
     * @param userId
     */
    public void setTouristsUserId(Context context, String userId) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(TOURISTS_USER_ID, userId);
        editor.commit();
    }

    /**
     * 获取游客ACCESS_TOKEN
     *
     * @param context
     * @return
     */
    public String getTouristsAccessToken(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Null when no visitor token was ever stored. reset does not clear it.
        return sharedSettings.getString(TOURISTS_ACCESS_TOKEN, null);
    }

    /**
     * 设置游客ACCESS_TOKEN
     *
     * @param context
     * @param accessToken
     */
    public void setTouristsAccessToken(Context context, String accessToken) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(TOURISTS_ACCESS_TOKEN, accessToken);
        editor.commit();
    }

    /**
     * 获取用户名称
     *
     * @param context
     * @return
     */
    public String getUserName(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_NAME, null);
    }

    /**
     * 设置用户名称
     *
     * @param context
     * @param userName
     */
    public void setUserName(Context context, String userName) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_NAME, userName);
        editor.commit();

    }

    /**
     * 获取用户密码
     *
     * @param context
     * @return
     */
    public String getPassword(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(PASSWORD, null);
    }

    /**
     * 设置用户密码
     *
     * @param context
     * @param password
     */
    public void setPassword(Context context, String password) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(PASSWORD, password);
        editor.commit();

    }

    /**
     * 获取用户头像
     *
     * @param context
     * @return
     */
    public String getUserHeadPath(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_HEAD_PATH, null);
    }

    /**
     * Original, middle and thumbnail avatar URLs are three independent keys with no link to
     * USER_HEAD_PATH. Each returns null until set, and reset clears all four.
     */
    public String getUserHeadOriginUrl(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_HEAD_ORIGIN_URL, null);
    }

    public String getUserHeadMiddleUrl(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_HEAD_MIDDLE_URL, null);
    }

    public String getUserHeadThumbnailUrl(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_HEAD_THUMBNAIL_URL, null);
    }

    /**
     * 设置用户头像
     *
     * @param context
     * @param userHeadPath
     */
    public void setUserHeadPath(Context context, String userHeadPath) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_HEAD_PATH, userHeadPath);
        editor.commit();
    }

    public void setUserHeadOriginUrl(Context context, String userHeadPath) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_HEAD_ORIGIN_URL, userHeadPath);
        editor.commit();
    }

    public void setUserHeadMiddleUrl(Context context, String userHeadPath) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_HEAD_MIDDLE_URL, userHeadPath);
        editor.commit();
    }

    public void setUserHeadThumbnailUrl(Context context, String userHeadPath) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_HEAD_THUMBNAIL_URL, userHeadPath);
        editor.commit();
    }

    /**
     * 获取用户昵称
     *
     * @param context
     * @return
     */
    public String getNickName(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Defaults to "" rather than null, unlike getUserName. After reset removes the key with a
        // null write, this still returns "".
        return sharedSettings.getString(NICK_NAME, "");
    }

    /**
     * 设置用户昵称
     *
     * @param context
     * @param nickName
     */
    public void setNickName(Context context, String nickName) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(NICK_NAME, nickName);
        editor.commit();
    }

    /**
     * 获取关注爱豆名字
     *
     * @param context
     * @return
     */
    public String getUserIdol(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_IDOL, "");
    }

    /**
     * 设置关注爱豆的ID
     *
     * @param context
     * @param userIdol
     */
    public void setUserIdol(Context context, String userIdol) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_IDOL, userIdol);
        editor.commit();
    }

    /**
     * 获取用户性别
     *
     * @param context
     * @return
     */
    public String getUserGender(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_GENDER, "");
    }

    /**
     * 设置用户性别
     *
     * @param context
     * @param userGender
     */
    public void setUserGender(Context context, String userGender) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_GENDER, userGender);
        editor.commit();
    }

    /**
     * 获取用户生日
     *
     * @param context
     * @return
     */
    public String getUserBirthDay(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_BIRTHDAY, "");
    }

    /**
     * 设置用户生日
     *
     * @param context
     * @param userBirthDay
     */
    public void setUserBirthDay(Context context, String userBirthDay) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_BIRTHDAY, userBirthDay);
        editor.commit();
    }

    /**
     * 获取用户地址1
     *
     * @param context
     * @return
     */
    public String getUserLocationFirst(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_LOCATION_FIRST, "");
    }

    /**
     * 设置用户地址1
     *
     * @param context
     * @param userLocationFirst
     */
    public void setUserLocationFirst(Context context, String userLocationFirst) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_LOCATION_FIRST, userLocationFirst);
        editor.commit();
    }

    /**
     * 获取用户地址1字符串
     *
     * @param context
     * @return
     */
    public String getUserLocationFirststr(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_LOCATION_FIRST_STR, "");
    }

    /**
     * 设置用户地址1字符串
     *
     * @param context
     * @param userLocationFirst
     */
    public void setUserLocationFirststr(Context context, String userLocationFirst) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_LOCATION_FIRST_STR, userLocationFirst);
        editor.commit();
    }

    /**
     * 获取用户地址2
     *
     * @param context
     * @return
     */
    public String getUserLocationsecond(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_LOCATION_SECOND, "");
    }

    /**
     * 设置用户地址2
     *
     * @param context
     * @param userLocationFirst
     */
    public void setUserLocationsecond(Context context, String userLocationFirst) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_LOCATION_SECOND, userLocationFirst);
        editor.commit();
    }

    /**
     * 获取用户地址2字符串
     *
     * @param context
     * @return
     */
    public String getUserLocationsecondstr(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_LOCATION_SECOND_STR, "");
    }

    /**
     * 设置用户地址2字符串
     *
     * @param context
     * @param userLocationFirst
     */
    public void setUserLocationsecondstr(Context context, String userLocationFirst) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_LOCATION_SECOND_STR, userLocationFirst);
        editor.commit();
    }

    /**
     * 获取用户地址
     *
     * @param context
     * @return
     */
    public String getUserLocationstr(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // The literal default applies only when the key is missing. reset stores "", so after
        // reset this returns "" rather than that default.
        return sharedSettings.getString(USER_LOCATION_STR, "无");
    }

    /**
     * 设置用户地址
     *
     * @param context
     * @param userLocation
     */
    public void setUserLocationstr(Context context, String userLocation) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_LOCATION_STR, userLocation);
        editor.commit();
    }

    /**
     * 获取用户签名
     *
     * @param context
     * @return
     */
    public String getUserSign(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_SIGN, "");
    }

    /**
     * 设置用户签名
     *
     * @param context
     * @param userSign
     */
    public void setUserSign(Context context, String userSign) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_SIGN, userSign);
        editor.commit();
    }

    /**
     * 获取用户登陆状态
     *
     * @param context
     * @return 登陆状态
     */
    public int getUserLoginState(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Returns NO_LOGIN both for a fresh install and after reset, so callers can treat any
        // value other than HAS_LOGIN as logged out.
        return sharedSettings.getInt(LOGIN_STATE, NO_LOGIN);
    }

    /**
     * 设置用户登陆状态
     *
     * @param context
     * @param loginState 登陆状态
     */
    public void setUserLoginState(Context context, int loginState) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(LOGIN_STATE, loginState);
        editor.commit();
    }

    /**
     * 获取用户登陆类型
     *
     * @param context
     * @return 登陆类型
     */
    public int getUserLoginType(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // A missing key reads as LOGIN_FROM_IDOL, so installs that never recorded a type are
        // treated as that login source.
        return sharedSettings.getInt(LOGIN_TYPE, LOGIN_FROM_IDOL);
    }

    /**
     * 设置用户登陆类型
     *
     * @param context
     * @param loginType 登陆类型
     */
    public void setUserLoginType(Context context, int loginType) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(LOGIN_TYPE, loginType);
        editor.commit();
    }

    /**
     * 获取是不是第一次注册的状态
     * 默认状态是：不是第一次注册
     *
     * @param context
     * @return 是不是第一次注册的状态
     */
    public int getIsFirst(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(IS_FIRST, USER_IS_NOT_FIRST_REGISTER);
    }

    /**
     * 设置是否第一次注册的状态
     *
     * @param context
     * @param isFirst 是不是第一次注册的状态
     */
    public void setIsFirst(Context context, int isFirst) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(IS_FIRST, isFirst);
        editor.commit();
    }

    /**
     * 获取用户是否是爱豆还是其它第三方平台授权
     * 默认状态是：爱豆
     *
     * @param context
     * @return 用户是否是爱豆还是其它第三方平台授权
     */
    public int getFromOpen(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(FROM_OPEN, USER_FROM_OPEN_IDOL);
    }

    /**
     * 设置用户是否是爱豆还是其它第三方平台授权
     *
     * @param context
     * @param fromOpen 用户是否是爱豆还是其它第三方平台授权
     */
    public void setFromOpen(Context context, int fromOpen) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(FROM_OPEN, fromOpen);
        editor.commit();
    }

    /**
     * 获取新浪UID
     *
     * @param context
     * @return 新浪UID
     */
    public String getsinaUid(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(SINA_UID, "");
    }

    /**
     * 设置新浪UID
     *
     * @param context
     * @param sinaUid 新浪UID
     */
    public void setsinaUid(Context context, String sinaUid) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(SINA_UID, sinaUid);
        editor.commit();
    }

    /**
     * 获取QQ openid
     *
     * @param context
     * @return QQ openid
     */
    public String getqqOpenid(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(QQ_OPENID, "");
    }

    /**
     * 设置QQ openid
     *
     * @param context
     * @param qqOpenid QQ openid
     */
    public void setqqOpenid(Context context, String qqOpenid) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(QQ_OPENID, qqOpenid);
        editor.commit();
    }

    /**
     * 获取QQ分享链接
     *
     * @param context
     * @return QQ分享链接
     */
    public String getqqshareUrl(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(QQ_SHARE_URL, "");
    }

    /**
     * 设置QQ分享链接
     *
     * @param context
     * @param qqshareUrl QQ分享链接
     */
    public void setqqshareUrl(Context context, String qqshareUrl) {
        // Returns without writing for null, "" or the text "null" in any letter case, such as
        // "NULL". The stored URL therefore stays as it was, and this setter cannot clear it.
        if (qqshareUrl == null || qqshareUrl.equalsIgnoreCase("") || qqshareUrl.equalsIgnoreCase("null")) {
            return;
        }
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(QQ_SHARE_URL, qqshareUrl);
        editor.commit();
    }

    /**
     * 获取微信openid
     *
     * @param context
     * @return 微信openid
     */
    public String getwechatOpenid(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(WECHAT_OPENID, "");
    }

    /**
     * 设置微信openid
     *
     * @param context
     * @param qqOpenid 微信openid
     */
    public void setwechatOpenid(Context context, String qqOpenid) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(WECHAT_OPENID, qqOpenid);
        editor.commit();
    }

    /**
     * 获取微信token
     *
     * @param context
     * @return 微信token
     */
    public String getWechatToken(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(WECHAT_TOKEN, "");
    }

    /**
     * 设置微信token
     *
     * @param context
     * @param qqOpenid 微信token
     */
    public void setWechatToken(Context context, String qqOpenid) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(WECHAT_TOKEN, qqOpenid);
        editor.commit();
    }

    /**
     * 获取微信分享链接
     *
     * @param context
     * @return 微信分享链接
     */
    public String getwechatshareUrl(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(WECHAT_SHARE_URL, "");
    }

    /**
     * 设置微信分享链接
     *
     * @param context
     * @param qqOpenid 微信分享链接
     */
    public void setwechatshareUrl(Context context, String qqOpenid) {
        // Uses the same guard as setqqshareUrl: null, "" or any-case "null" leaves the stored
        // WeChat share URL unchanged.
        if (qqOpenid == null || qqOpenid.equalsIgnoreCase("") || qqOpenid.equalsIgnoreCase("null")) {
            return;
        }
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(WECHAT_SHARE_URL, qqOpenid);
        editor.commit();
    }

    /**
     * 获取新浪昵称
     *
     * @param context
     * @return 新浪昵称
     */
    public String getsinaNickname(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(SINA_NICKNAME, "");
    }

    /**
     * 设置新浪昵称
     *
     * @param context
     * @param sinaNickname 新浪昵称
     */
    public void setsinaNickname(Context context, String sinaNickname) {
        // Blank or "null" nicknames are ignored, so once a nickname is stored this setter can
        // replace it but not clear it.
        if (sinaNickname == null || sinaNickname.equalsIgnoreCase("") || sinaNickname.equalsIgnoreCase("null")) {
            return;
        }
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(SINA_NICKNAME, sinaNickname);
        editor.commit();
    }

    /**
     * 获取微信昵称
     *
     * @param context
     * @return 微信昵称
     */
    public String getwechatNickname(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(WECHAT_NICKNAME, "");
    }

    /**
     * 设置微信昵称
     *
     * @param context
     * @param wechatNickname 微信昵称
     */
    public void setwechatNickname(Context context, String wechatNickname) {
        // Unlike the guarded nickname setters, this one writes whatever it is given, which is how
        // reset's "" empties it.
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(WECHAT_NICKNAME, wechatNickname);
        editor.commit();
    }

    /**
     * 获取QQ昵称
     *
     * @param context
     * @return QQ昵称
     */
    public String getqqNickname(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(QQ_NICKNAME, "");
    }

    /**
     * 设置QQ昵称
     *
     * @param context
     * @param qqOpenid QQ昵称
     */
    public void setqqNickname(Context context, String qqOpenid) {
        // Guarded like setsinaNickname. reset does not call it, so a stored QQ nickname stays
        // after reset.
        if (qqOpenid == null || qqOpenid.equalsIgnoreCase("") || qqOpenid.equalsIgnoreCase("null")) {
            return;
        }
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(QQ_NICKNAME, qqOpenid);
        editor.commit();
    }

    /**
     * 获取融云的token值
     * 登录融云用的
     *
     * @param context
     * @return 是融云的token值
     */
    public String getRongCloudToken(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // The key is the prefix followed directly by the current user id. Id "42" gives
        // "rong_cloud_token42", and with no id the key is "rong_cloud_tokennull", which returns ""
        // until something is written there.
        return sharedSettings.getString(RONG_CLOUD_TOKEN + getInstance().getUserId(context), "");
    }

    /**
     * 设置融云的token值
     *
     * @param context
     * @param rongCloudToken 融云的token值
     */
    public void setRongCloudToken(Context context, String rongCloudToken) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        // Writes under whichever id is stored at call time, so setUserId must run first for the
        // token to belong to the new account.
        editor.putString(RONG_CLOUD_TOKEN + getInstance().getUserId(context), rongCloudToken);
        editor.commit();
    }

    /**
     * 获取融云的游客token值
     * 登录融云用的
     *
     * @param context
     * @return 是融云的token值
     */
    public String getRongCloudVisitorToken(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // One shared key with no user suffix. reset does not clear it.
        return sharedSettings.getString(RONG_CLOUD_VISITOR_TOKEN, "");
    }

    /**
     * 设置融云的游客token值
     *
     * @param context
     * @param visitorToken 融云的token值
     */
    public void setRongCloudVisitorToken(Context context, String visitorToken) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(RONG_CLOUD_VISITOR_TOKEN, visitorToken);
        editor.commit();
    }

    public int getCareNum(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Follow and fan counts default to 0. setUserProfie replaces them only with positive
        // values from the server.
        return sharedSettings.getInt(CARE_NUM, 0);
    }

    public void setCareNum(Context context, int careNum) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(CARE_NUM, careNum);
        editor.commit();
    }

    public int getFansNum(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(FANS_NUM, 0);
    }

    public void setFansNum(Context context, int fansNum) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(FANS_NUM, fansNum);
        editor.commit();
    }

    public boolean getUserCoverBitmapUploadState(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Defaults to true, and reset writes true back.
        return sharedSettings.getBoolean(USER_COVER_BITMAP_STATE, true);
    }

    public void setUserCoverBitmapUploadState(Context context, boolean coverBitmapUploadState) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(USER_COVER_BITMAP_STATE, coverBitmapUploadState);
        editor.commit();
    }

    public boolean getAppNightModeState(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Night mode and bright mode default to false. reset turns night mode off but leaves
        // bright mode and brightness as they are.
        return sharedSettings.getBoolean(APP_NIGHT_MODE_STATE, false);
    }

    public void setAppNightModeState(Context context, boolean appNightModeState) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(APP_NIGHT_MODE_STATE, appNightModeState);
        editor.commit();
    }

    public boolean getAppBrightMode(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getBoolean(APP_BRIGHT_MODE, false);
    }

    public void setAppBrightMode(Context context, boolean appBrightMode) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(APP_BRIGHT_MODE, appBrightMode);
        editor.commit();
    }

    public int getBrightness(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Returns 1 when no brightness was stored.
        return sharedSettings.getInt(BRIGHTNESS, 1);
    }

    public void setBrightness(Context context, int brightness) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(BRIGHTNESS, brightness);
        editor.commit();
    }

    public boolean getinitMaster(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Per-user flag joined with "_", for example "master_init_42". It defaults to false for a
        // user who has no entry.
        return sharedSettings.getBoolean(MASTER_INIT + "_" + getInstance().getUserId(context), false);
    }

    public void setinitMaster(Context context, boolean initMaster) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(MASTER_INIT + "_" + getInstance().getUserId(context), initMaster);
        editor.commit();
    }

    public boolean getMaster(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getBoolean(MASTER + "_" + getInstance().getUserId(context), false);
    }

    public void setMaster(Context context, boolean master) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(MASTER + "_" + getInstance().getUserId(context), master);
        editor.commit();
    }

    public int getVerify(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Integer verification flag, 0 when absent. reset writes 0 here and empties the verify
        // text and Weibo URL.
        return sharedSettings.getInt(VERIFY, 0);
    }

    public void setVerify(Context context, int verify) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(VERIFY, verify);
        editor.commit();

    }

    public String getVerifyInfo(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(VERIFY_INFO, "");
    }

    public void setVerifyInfo(Context context, String verifyInfo) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(VERIFY_INFO, verifyInfo);
        editor.commit();
    }

    public String getWeiboUrl(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(WEIBO_URL, "");
    }

    public void setWeiboUrl(Context context, String weiboUrl) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(WEIBO_URL, weiboUrl);
        editor.commit();
    }

    public int getScore(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Score, level, remaining score and next-level score are independent ints, each 0 when
        // absent. Nothing here derives one from another.
        return sharedSettings.getInt(SCORE, 0);
    }

    public void setScore(Context context, int score) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(SCORE, score);
        editor.commit();
    }

    public int getLevel(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(LEVEL, 0);
    }

    public void setLevel(Context context, int level) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(LEVEL, level);
        editor.commit();
    }

    public int getScoreLeft(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(SCORE_LEFT, 0);
    }

    public void setScoreLeft(Context context, int scoreLeft) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(SCORE_LEFT, scoreLeft);
        editor.commit();
    }

    public int getNextLevelScore(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(NEXT_LEVEL_SCORE, 0);
    }

    public void setNextLevelScore(Context context, int nextScore) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(NEXT_LEVEL_SCORE, nextScore);
        editor.commit();
    }

    public String getLevelImg(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(LEVEL_IMG, "");
    }

    public void setLevelImg(Context context, String levelImg) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(LEVEL_IMG, levelImg);
        editor.commit();
    }

    public String getRegisterTime(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(REGISTER_TIME, "");
    }

    public void setRegisterTime(Context context, String registerTime) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(REGISTER_TIME, registerTime);
        editor.commit();
    }

    public String getIdolNum(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Stored as a String, not an int. setUserProfie writes it from the response's idol count
        // when that is non-empty.
        return sharedSettings.getString(IDOL_NUM, "");
    }

    public void setIdolNum(Context context, String idolNum) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(IDOL_NUM, idolNum);
        editor.commit();
    }

    public String getPhoneNum(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(PHONE_NUM, "");
    }

    public void setPhoneNum(Context context, String phoneNum) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(PHONE_NUM, phoneNum);
        editor.commit();
    }

    public String getLastLoginTime(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(LAST_LOGIN_TIME, "");
    }

    public void setLastLoginTime(Context context, String lastLoginTime) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(LAST_LOGIN_TIME, lastLoginTime);
        editor.commit();
    }

    public boolean getUserSignIn(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Per-user sign-in flag. Id "42" reads "user_sign_in42", and a user with no entry reads
        // false.
        return sharedSettings.getBoolean(USER_SIGN_IN + getInstance().getUserId(context), false);
    }

    public void setUserSignIn(Context context, boolean hasSignIn) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(USER_SIGN_IN + getInstance().getUserId(context), hasSignIn);
        editor.commit();
    }

    public int getUserSignInstarId(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Returns -1 when the current user has no stored star id, which tells callers that none
        // was recorded.
        return sharedSettings.getInt(USER_SIGN_IN_IDOL + getInstance().getUserId(context), -1);
    }

    public void setUserSignInstarId(Context context, int starId) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(USER_SIGN_IN_IDOL + getInstance().getUserId(context), starId);
        editor.commit();
    }

    /**
     * 获取用户签到时时间
     *
     * @param context context
     * @return String userSignInTime
     */
    public String getUserSignInTime(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // The sign-in time is kept per user as whatever string the caller passed. No parsing
        // happens here.
        return sharedSettings.getString(USER_SIGN_IN_TIME + getInstance().getUserId(context), "");
    }

    public void setUserSignInTime(Context context, String signInTime) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_SIGN_IN_TIME + getInstance().getUserId(context), signInTime);
        editor.commit();
    }

    public int getUserinBlackList(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // UserParamSharedPreference.getInstance() returns the same singleton as getInstance(), so
        // the suffix is this object's stored user id. The flag defaults to 0.
        return sharedSettings.getInt(USER_IN_BLACK_LIST + UserParamSharedPreference.getInstance().getUserId(context), 0);
    }

    public void setUserinBlackList(final Context context, int inBlackList) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(USER_IN_BLACK_LIST + UserParamSharedPreference.getInstance().getUserId(context), inBlackList);
        editor.commit();
    }


    public int getUserIsVip(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Per-user int VIP flag, 0 when absent. reset writes 0 after the id is cleared, so that
        // write lands on the "null"-suffixed key.
        return sharedSettings.getInt(USER_IS_VIP + UserParamSharedPreference.getInstance().getUserId(context), 0);
    }

    public void setUserIsVip(final Context context, int isVip) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(USER_IS_VIP + UserParamSharedPreference.getInstance().getUserId(context), isVip);
        editor.commit();
    }

    public int getUserIsFc(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(USER_IS_FC + UserParamSharedPreference.getInstance().getUserId(context), 0);
    }

    public void setUserIsFc(final Context context, int isVip) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(USER_IS_FC + UserParamSharedPreference.getInstance().getUserId(context), isVip);
        editor.commit();
    }

    public String getUserVipExpireTime(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // The raw and formatted expiry strings are stored separately and are not derived from each
        // other here. Callers must write both for the two getters to agree.
        return sharedSettings.getString(USER_VIP_EXPIRE_TIME + getInstance().getUserId(context), "");
    }

    public void setUserVipExpireTime(final Context context, String time) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_VIP_EXPIRE_TIME + getInstance().getUserId(context), time);
        editor.commit();
    }

    public String getUserVipExpireTimeFormat(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_VIP_EXPIRE_TIME_FORMAT + getInstance().getUserId(context), "");
    }

    public void setUserVipExpireTimeFormat(final Context context, String time) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_VIP_EXPIRE_TIME_FORMAT + getInstance().getUserId(context), time);
        editor.commit();
    }

    public String getUserFcExpireTime(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_FC_EXPIRE_TIME + getInstance().getUserId(context), "");
    }

    public void setUserFcExpireTime(final Context context, String time) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_FC_EXPIRE_TIME + getInstance().getUserId(context), time);
        editor.commit();
    }

    public String getUserFcExpireTimeFormat(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(USER_FC_EXPIRE_TIME_FORMAT + getInstance().getUserId(context), "");
    }

    public void setUserFcExpireTimeFormat(final Context context, String time) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_FC_EXPIRE_TIME_FORMAT + getInstance().getUserId(context), time);
        editor.commit();
    }

    public UserPendant getUserHeadPendant(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Not per user. The default "" is what the getter sees when nothing or an empty string was
        // stored.
        String str = sharedSettings.getString(USER_HEAD_PENDANT, "");

        if (str == null) {
            return null;
        }

        UserPendant mUserPendant = new UserPendant();
        try {
            // Gson returns null for an empty string, so a stored "" yields null. Malformed JSON
            // instead leaves the empty UserPendant created just above as the result, and only a
            // stack trace is printed.
            mUserPendant = new Gson().fromJson(str, UserPendant.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        return mUserPendant;
    }

    public void setUserHeadPendant(final Context context, UserPendant userPendant) {
        // A non-null pendant is stored as its Gson JSON. A null pendant stores "" instead of
        // removing the key, and the getter turns that back into null.
        if (userPendant != null) {

            final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedSettings.edit();

            String list = new Gson().toJson(userPendant);

            if (list != null) {
                editor.putString(USER_HEAD_PENDANT, list);
                editor.commit();
            }
        } else {

            final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
            final SharedPreferences.Editor editor = sharedSettings.edit();
            editor.putString(USER_HEAD_PENDANT, "");
            editor.commit();
        }
    }


    public int getUsersubscribeFollowNum(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Shared across accounts and 0 when absent.
        return sharedSettings.getInt(USER_SUBSCRIBE_FOLLOW_NUM, 0);
    }

    public void setUsersubscribeFollowNum(final Context context, int num) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(USER_SUBSCRIBE_FOLLOW_NUM, num);
        editor.commit();
    }

    public String getUserPhoneNum(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);

        // Defaults to "". setUserProfie reads this key as the fallback for PHONE_NUM.
        return sharedSettings.getString(USER_PHONE_NUM, "");
    }

    public void setUserPhoneNum(final Context context, String phoneNum) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(USER_PHONE_NUM, phoneNum);
        editor.commit();
    }

    public Boolean getBindPhoneStatus(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Per-user key with no separator, such as "user_phone_bind42". The primitive result is
        // autoboxed, so the returned Boolean is not null.
        return sharedSettings.getBoolean(USER_PHONE_BIND + getUserId(context), false);
    }

    public void setBindPhoneStatus(Context context, boolean phoneBindStatus) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(USER_PHONE_BIND + getUserId(context), phoneBindStatus);
        editor.commit();
    }

    /**
     * 获取电影库通知
     *
     * @param context context
     * @return String
     */
    public String getMovieLibraryNotifyContent(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Stores caller-supplied notification text under a shared key, "" when none was set.
        return sharedSettings.getString(NOTIFY_MOVIE_LIB, "");
    }

    public void setMovieLibraryNotifyContent(Context context, String notifyContent) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(NOTIFY_MOVIE_LIB, notifyContent);
        editor.commit();
    }

    /**
     * 获取韩剧通通知
     *
     * @param context context
     * @return String
     */
    public String getKoreaTvNotifyContent(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(NOTIFY_KOREA_TV, "");
    }

    public void setKoreaTvNotifyContent(Context context, String notifyContent) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(NOTIFY_KOREA_TV, notifyContent);
        editor.commit();
    }

    /**
     * 获取明星通知
     *
     * @param context context
     * @return String
     */
    public String getStarTvNotifyContent(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);

        return sharedSettings.getString(NOTIFY_STAR_TV, "");
    }

    public void setStarTvNotifyContent(Context context, String notifyContent) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(NOTIFY_STAR_TV, notifyContent);
        editor.commit();
    }

    public int getUserVideoNum(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Per-user total video count. Unlike the other counters, it returns 2 when the current
        // user has no stored value.
        return sharedSettings.getInt(VIDEO_COUNT_NUM + getUserId(context), 2);
    }

    public void setUserVideoNum(final Context context, int num) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(VIDEO_COUNT_NUM + getUserId(context), num);
        editor.commit();
    }

    public int getUserUploadedVideoNum(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Uploaded, uploading and draft counts are stored independently per user, each 0 when
        // absent. Their sum is not checked against the total.
        return sharedSettings.getInt(VIDEO_UPLOADED_NUM + getUserId(context), 0);
    }

    public void setUserUploadedVideoNum(final Context context, int num) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(VIDEO_UPLOADED_NUM + getUserId(context), num);
        editor.commit();
    }

    public int getUserUploadingVideoNum(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(VIDEO_UPLOADING_NUM + getUserId(context), 0);
    }

    public void setUserUploadingVideoNum(final Context context, int num) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(VIDEO_UPLOADING_NUM + getUserId(context), num);
        editor.commit();
    }

    public int getUserDraftsVideoNum(final Context context) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getInt(VIDEO_DRAFTS_NUM + getUserId(context), 0);
    }

    public void setUserDraftsVideoNum(final Context context, int num) {
        final SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(VIDEO_DRAFTS_NUM + getUserId(context), num);
        editor.commit();
    }

    /**
     * 获取用户proflile是否是第一次登录
     *
     * @param context
     * @return
     */
    public boolean getFirstFlag(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // A shared flag that defaults to true. reset writes true again, so the next account sees
        // the first-time state.
        return sharedSettings.getBoolean(DIALOG_FIRST, true);
    }

    /**
     * 设置用户profile是否是第一次登录
     *
     * @param context
     * @param flag
     */
    public void setFirstFlag(Context context, boolean flag) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(DIALOG_FIRST, flag);
        editor.commit();
    }

    /**
     * 获取用户proflile是否再次弹出
     *
     * @param context
     * @return
     */
    public boolean getLimitFlag(Context context, String personId) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Keyed by the given person id with "_", for example "dialog_limit_7", and true when
        // absent. A null personId maps to "dialog_limit_null".
        return sharedSettings.getBoolean(DIALOG_LIMIT + "_" + personId, true);
    }

    /**
     * 设置用户profile是否再次弹出
     *
     * @param context
     * @param flag
     */
    public void setLimitFlag(Context context, boolean flag, String personId) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(DIALOG_LIMIT + "_" + personId, flag);
        editor.commit();
    }

    public void reset(Context context) {
        // The id is cleared first. Every later per-user setter in this method (setRongCloudToken,
        // setUserIsVip, setUserFavoriteMovie) therefore writes under keys ending in "null", while
        // the departing user's suffixed entries stay stored. Moving this call changes which
        // entries those writes touch.
        setUserId(context, null);
        setPassword(context, null);
        setUserHeadPath(context, null);
        setUserHeadOriginUrl(context, null);
        setUserHeadMiddleUrl(context, null);
        setUserHeadThumbnailUrl(context, null);
        // A null write removes the nickname key, so getNickName returns its "" default afterwards.
        setNickName(context, null);
        // Restores the same values the getters would return for a fresh install: logged out, not a
        // first registration, and registered through the app itself.
        setUserLoginState(context, NO_LOGIN);
        setIsFirst(context, USER_IS_NOT_FIRST_REGISTER);
        setFromOpen(context, USER_FROM_OPEN_IDOL);
        // The guarded setters for share URLs and the Sina and QQ nicknames are not called here, so
        // those stored values remain after reset.
        setsinaUid(context, "");
        setqqOpenid(context, "");
        setwechatOpenid(context, "");
        setRongCloudToken(context, "");
        setUserBirthDay(context, "");
        setUserLocationFirst(context, "");
        setUserLocationsecond(context, "");
        // Stores "", not a null, so getUserLocationstr returns "" afterwards rather than its
        // missing-key default.
        setUserLocationstr(context, "");
        setUserGender(context, "");
        setUserSign(context, "");
        setUserIdol(context, "");
        setCareNum(context, 0);
        setFansNum(context, 0);
        setUserCoverBitmapUploadState(context, true);
        setAppNightModeState(context, false);
        setVerify(context, 0);
        setVerifyInfo(context, "");
        setWeiboUrl(context, "");
        setVerify(context, 0);
        setLevelImg(context, "");
        setFirstFlag(context, true);
        setUserIsVip(context, 0);
        // Writes to the separate favorite-movie file, under the "null"-suffixed key because the id
        // is already gone.
        setUserFavoriteMovie(context, 0);
        setwechatNickname(context, "");
        // Null removes the user signature key. Clearing the group list afterwards runs any
        // registered group listeners synchronously inside reset if a list had been stored.
        setUserSig(context, null);
        setGroupList(context, null);
        setOwnGroup(context, false);
        setPushIdFirst(context, true);
        setTChatLoginSuccess(context, false);
        // Also turns off the teen-model user status held by TeenModelParam, so a reset covers that
        // setting as well.
        TeenModelParam.getInstance().setTeenModelUserStatus(context, false);
    }

    public int getUserFavoriteMovie(Context context) {
        // The only pair that opens the USER_FAVORITE_MOVIE file. The key is per user and defaults
        // to 0.
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_FAVORITE_MOVIE, Context.MODE_PRIVATE);
        return sharedSettings.getInt(FAVORITE_MOVIE_NUM + getUserId(context), 0);
    }

    public void setUserFavoriteMovie(Context context, int favoriteNum) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_FAVORITE_MOVIE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putInt(FAVORITE_MOVIE_NUM + getUserId(context), favoriteNum);
        editor.commit();
    }

    /**
     * 保存用户信息
     *
     * @param context                context
     * @param getUserInfoResponsetle 用户信息
     */
    public void setUserProfie(Context context, GetUserInfoResponse getUserInfoResponsetle) {
        // The response must not be null, because get_id is read without a check. For each field, a
        // non-empty response value replaces the stored one, and otherwise the current stored value
        // is written back.
        String userId = getUserInfoResponsetle.get_id();
        if (!TextUtils.isEmpty(userId)) {
            setUserId(context, userId);
        } else {
            setUserId(context, getUserId(context));
        }

        // Birthday, both location strings, gender and register time are read and written back
        // unchanged, so this method does not change them.
        setUserBirthDay(context, getUserBirthDay(context));

        setUserLocationFirststr(context, getUserLocationFirststr(context));

        setUserLocationsecondstr(context, getUserLocationsecondstr(context));

        setUserGender(context, getUserGender(context));

        setRegisterTime(context, getRegisterTime(context));

        String idolNum = getUserInfoResponsetle.getIdol_num();
        if (!TextUtils.isEmpty(idolNum)) {
            setIdolNum(context, idolNum);
        } else {
            setIdolNum(context, getIdolNum(context));
        }

        // Falls back to the value under USER_PHONE_NUM, not PHONE_NUM. An empty response phone
        // therefore copies that other key into PHONE_NUM.
        String phoneNum = getUserInfoResponsetle.getPhone();
        if (!TextUtils.isEmpty(phoneNum)) {
            setPhoneNum(context, phoneNum);
        } else {
            setPhoneNum(context, getUserPhoneNum(context));
        }

        String lastLoginTime = getUserInfoResponsetle.getLast_login_time();
        if (!TextUtils.isEmpty(lastLoginTime)) {
            setLastLoginTime(context, lastLoginTime);
        } else {
            setLastLoginTime(context, getLastLoginTime(context));
        }

        int score = getUserInfoResponsetle.getScore();
        // Only a positive score replaces the stored one. A response score of 0 with 120 stored
        // leaves 120.
        if (score > 0) {
            setScore(context, score);
        } else {
            setScore(context, getScore(context));
        }

        int level = getUserInfoResponsetle.getLevel();
        // Level is written without a check, so a response level of 0 overwrites any stored level.
        setLevel(context, level);

        int careNum = getUserInfoResponsetle.getCare_num();
        // Counts follow the score rule: 0 or a negative count keeps the stored number. A count of
        // 5 replaces it.
        if (careNum > 0) {
            setCareNum(context, careNum);
        } else {
            setCareNum(context, getCareNum(context));
        }

        int fansNum = getUserInfoResponsetle.getFans_num();
        if (fansNum > 0) {
            setFansNum(context, fansNum);
        } else {
            setFansNum(context, getFansNum(context));
        }
    }

    /**
     * A plain ArrayList inside the singleton. It keeps strong references, so a listener stays
     * reachable until removeGroupListener is called.
     */
    private List<GroupMsgDetailChangeListener> groupListenerList = new ArrayList<UserParamSharedPreference.GroupMsgDetailChangeListener>();

    /**
     * The callback carries no data. Listeners are expected to re-read the groups through
     * getGroupList.
     */
    public interface GroupMsgDetailChangeListener {
        public void groupMsgDetailChange();
    }

    public void addGroupListener(GroupMsgDetailChangeListener listener) {
        // contains uses equals, so registering the same listener twice keeps a single entry and it
        // is notified once.
        if (!groupListenerList.contains(listener)) {
            groupListenerList.add(listener);
        }
    }

    public void removeGroupListener(GroupMsgDetailChangeListener listener) {
        // Removing a listener that was never added does nothing.
        if (groupListenerList.contains(listener)) {
            groupListenerList.remove(listener);
        }
    }

    /**
     * Null removes the stored signature, and getUserSig then returns null.
     */
    public void setUserSig(Context context, String userSig) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(TENCENT_USER_SIG, userSig);
        editor.commit();
    }

    public String getUserSig(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getString(TENCENT_USER_SIG, null);
    }

    public void setGroupList(Context context, List<GroupList> list) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        // The previous JSON is read before the edit is committed, so it can be compared with the
        // new text.
        String oldGroupList = sharedSettings.getString(TENCENT_GROUP_LIST, null);
        // Null and empty lists both remove the key. Listeners fire only if something was stored
        // before, so clearing an already empty list notifies nobody.
        if (list == null || list.size() == 0) {
            editor.putString(TENCENT_GROUP_LIST, null);
            editor.commit();
            if (oldGroupList != null) {
                setGroupListChange();
            }
        } else {
            // Change is detected by comparing JSON text. Storing an equal list in the same order
            // produces the same string and no notification, while reordering the elements does
            // notify.
            String groupList = new Gson().toJson(list);
            editor.putString(TENCENT_GROUP_LIST, groupList);
            editor.commit();
            if (oldGroupList == null) {
                setGroupListChange();
            } else {
                if (!oldGroupList.equals(groupList)) {
                    setGroupListChange();
                }
            }
        }
    }

    public List<GroupList> getGroupList(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        String groupDetail = sharedSettings.getString(TENCENT_GROUP_LIST, null);
        // A missing key returns a new empty ArrayList, so callers receive a list instead of null
        // when no groups are stored.
        if (groupDetail == null) {
            return new ArrayList<GroupList>();
        } else {
            // The TypeToken subclass keeps the generic element type, so Gson builds GroupList
            // objects instead of generic maps.
            List<GroupList> groupList = new Gson().fromJson(groupDetail,
                    new TypeToken<List<GroupList>>() {
                    }.getType());
            return groupList;
        }
    }

    private void setGroupListChange() {
        // Listeners are called in registration order on the caller's thread, after the new list
        // has been committed.
        for (int i = 0; i < groupListenerList.size(); i++) {
            groupListenerList.get(i).groupMsgDetailChange();
        }
    }

    public void setChatGroupListChange() {
        for (int i = 0; i < groupListenerList.size(); i++) {
            // Notifies only listeners that are ChatGroupFragment instances, without changing
            // anything stored. Other listeners are skipped.
            if (groupListenerList.get(i) instanceof ChatGroupFragment) {
                groupListenerList.get(i).groupMsgDetailChange();
            }
        }
    }

    public void setOwnGroup(Context context, boolean ownGroup) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        // A shared flag that defaults to false and is cleared by reset.
        editor.putBoolean(OWN_GROUP, ownGroup);
        editor.commit();
    }

    public boolean isOwnGroup(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        return sharedSettings.getBoolean(OWN_GROUP, false);
    }

    public void setPushMessage(Context context, String message) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putString(TENCENT_GROUP_PUSH_MESSAGE, message);
        editor.commit();
    }

    public String getPushMessage(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Returns null when no push message was stored.
        return sharedSettings.getString(TENCENT_GROUP_PUSH_MESSAGE, null);
    }

    public void setPushIdFirst(Context context, boolean isFirst) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(PUSHID_FIRST_SETTING, isFirst);
        editor.commit();
    }

    public boolean isPushIdFirst(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Defaults to true, and reset writes true again.
        return sharedSettings.getBoolean(PUSHID_FIRST_SETTING, true);
    }

    public void setTChatLoginSuccess(Context context, boolean loginSuccess) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        editor.putBoolean(TCHAT_LOGIN_SUCCESS, loginSuccess);
        editor.commit();
    }

    public boolean isTChatLoginSuccess(Context context) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        // Defaults to false, and reset writes false.
        return sharedSettings.getBoolean(TCHAT_LOGIN_SUCCESS, false);
    }

    public void setShowActDialogTime(Context context, String key, long time) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedSettings.edit();
        // getShowActDialog divides by 1000 and compares against System.currentTimeMillis, so time
        // is expected in milliseconds. The key is shared across accounts.
        editor.putLong(SHOW_ACT_DIALOG_TIME + key, time);
        editor.commit();
    }

    public boolean getShowActDialog(Context context, String key) {
        SharedPreferences sharedSettings = context.getSharedPreferences(USER_INFO_PARAM, Context.MODE_PRIVATE);
        long cTime = sharedSettings.getLong(SHOW_ACT_DIALOG_TIME + key, 0);
        // 0 means nothing was recorded for this key, so the dialog is reported as showable.
        if (cTime == 0) {
            return true;
        } else {
            // Both times are turned into second strings (86_400_000 ms becomes "86400") and
            // formatted with the same year-month-day pattern. Equal strings mean the stored time
            // falls on today, which returns false.
            String firstDate = DateTimeUtil.getTimes("yyyy年MM月dd日", cTime / 1000 + "");
            String currentDate = DateTimeUtil.getTimes("yyyy年MM月dd日", System.currentTimeMillis() / 1000 + "");
            if (firstDate.equals(currentDate)) {
                return false;
            }
            // Any different day, earlier or later, returns true, so a caller records a new time
            // with setShowActDialogTime after showing the dialog.
            return true;
        }
    }
}
