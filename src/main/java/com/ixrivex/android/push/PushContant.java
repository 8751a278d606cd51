/*
 * Holds integer codes for the kinds of push messages and one notification id. The codes are plain
 * constants with no shared dispatch logic in this class. Callers compare against or pass these
 * values, for example as the "type" extra.
 */
package com.ixrivex.android.push;

public class PushContant {
    public static final int GET_EXTENSION_APP_MESSAGE_FINISH = 10009;//获取应用推广推送消息
    public static final int GET_NEW_FANS_MESSAGE_FINISH = 10010;//获取新粉丝消息
    /**
     * NotificaitonOpenWeiboBroadcast passes this value as the "type" extra in every branch,
     * including the weibo, list and URL ones.
     */
    public static final int GET_SYSTEM_MESSAGE_FINISH = 10007;//获取系统消息
    public static final int GET_WEIBO_ONLINE_MESSAGE_FINISH = 10008;//获取明星微博上线消息
    public static final int GET_COMMNET_MESSAGE_FINISH = 10011;//获取评论消息
    public static final int GET_RECOMMEND_MESSAGE_FINISH = 10012;//获取推荐消息
    public static final int GET_LIVE_MESSAGE_FINISH = 10013;//获取直播消息
    public static final int GET_QUANZI_HUATI_MESSAGE_FINISH = 10014;//获取圈子更新消息
    public static final int GET_MOVIE_MESSAGE_FINISH = 10016;//获取电影更新消息
    public static final int GET_SOCIAL_MESSAGE_FINISH = 10017;//获取社交用户消息
    public static final int GET_LIVE_NEW_MESSAGE_FINISH = 10018;//获取直播消息
    public static final int GET_SUBSCRIBE_NEW_MESSAGE_FINISH = 10019;//获取更新消息
    public static final int GET_VIP_EXPIRE_MESSAGE = 10020;//获取vip过期消息
    public static final int GET_SIGNIN_MESSAGE = 10021;//获取签到消息
    /**
     * These two codes are private, so they can only be read inside this class.
     */
    private static final int GET_NOTIFICATION_UNREAD_COUNT_FINISH = 10001;
    private static final int GET_NOTIFICATION_LIST_UNREAD_COUNT_FINISH = 10004;

    /**
     * Sits in a separate numeric range from the 100xx message codes above.
     */
    public static final int COMMENT_RECOMMEND_NOTIFICATIONID = 14017;
}
