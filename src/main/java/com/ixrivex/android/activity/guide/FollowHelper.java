/*
 * Follows and unfollows a star through a remote API and keeps the local follow list and two
 * broadcasts in step with the outcome. Each change is applied locally first, and the broadcasts go
 * out before the server answers; the change is undone if the request fails or is refused.
 * startSetIdolFollow and startSetIdolNonFollow save their arguments in fields, resolve a star id
 * and platform into static fields, and subscribe an observer to the request. If the server answers
 * with code 10115 and the stored login state is 2, the observer posts to the handler. The handler
 * runs a tourist login through startInitTourists and, once a token is stored, replays the saved
 * follow or unfollow. A static counter, reset by getInstance, allows one such replay; a second
 * 10115 reverts the change.
 */
package com.ixrivex.android.activity.guide;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import com.ixrivex.android.activity.main.dialog.FollowStarResultDialog;
import com.ixrivex.android.apis.bean.FollowStarResponse;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.config.sharedpreference.UserFollowParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercommonSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.follow.fragment.StarStatusReceiverFragment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import rx.Observer;

/**
 * Used as one shared instance. The follow and unfollow fields below hold the latest call's
 * arguments, so a later call overwrites what a pending tourist-login replay will send.
 */
public class FollowHelper {
    private static final String TAG = FollowHelper.class.getSimpleName();
    private static FollowHelper instance = null;
    /**
     * Receives the login and replay codes posted by the request observers; its handleMessage
     * passes each message to doHandlerStuff on this helper.
     */
    public myHandler handler = new myHandler(this);

    /**
     * Codes that make doHandlerStuff call IdolUtil.jumpTouserMainWelLoginForce with the saved
     * follow or unfollow activity.
     */
    private static final int USER_UN_LOGIN_FOLLOW = 17440;
    private static final int USER_UN_LOGIN_UNFOLLOW = 17441;

    /**
     * Activity, item and screen code of the latest follow call, read again by the
     * USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE replay; the unFollow counterparts serve the DEL
     * replay.
     */
    private Activity acFollow;
    private Activity acunFollow;

    private StarInfoListItem itemFolllow;
    private StarInfoListItem itemunFolllow;

    /**
     * Passed through to IdolUtilstatistical.initUpStarFollow when the replayed request succeeds.
     */
    private int star_follow_screennameFollow;
    private int star_follow_screennameunFollow;

    /**
     * Static and shared by the follow and unfollow paths. The DEL_FOLLOW_DATA_DONE replay sends
     * whatever values these hold at that moment, not values captured when the unfollow began.
     */
    private static String starid;
    private static String platform;
    /**
     * A replay is allowed only while userLoginretryTime is below this. With a start of 1 and a max
     * of 2, exactly one tourist-login replay can happen before the code gives up.
     */
    private static int USER_LOGIN_RETRY_TIME_MAX = 2;
    /**
     * Label for the merge dialog text. Only the weibo and ins branches of startSetIdolFollow
     * assign it, so an idolstar follow keeps the previous label.
     */
    private static String platformMerge = "微博";
    /**
     * Tourist round trip codes: UN_LOGIN starts a tourist login tagged with the task, and
     * DATA_DONE replays the saved request after a token has been stored.
     */
    private static final int USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN = 184470;
    private static final int USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE = 184471;

    //游客请求数据Start
    //取消关注
    private static final int USER_TOURISTS_IDOL_DEL_FOLLOW_UN_LOGIN = 184474;
    private static final int USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE = 184477;
    //游客请求数据End

    private static int userLoginretryTime = 1;

    /**
     * Private, so instances come only from getInstance.
     */
    private FollowHelper() {
    }

    /**
     * Creates the shared instance lazily, rechecking under a class lock so that two threads racing
     * past the first check still build only one.
     */
    public static FollowHelper getInstance(Context ctx) {
        if (instance == null) {
            synchronized (FollowHelper.class) {
                if (instance == null) {
                    instance = new FollowHelper();
                }
            }
        }
        // Runs on every call, not only on creation, so each caller that fetches the helper gets a
        // fresh single replay.
        userLoginretryTime = 1;
        return instance;
    }

    /**
     * Handler subclass built on WeakReferenceHandler; it hands each message and the helper it was
     * constructed with to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<FollowHelper> {
        public myHandler(FollowHelper classObject) {
            super(classObject);
        }

        @Override
        public void handleMessage(final FollowHelper classObject, Message msg) {
            classObject.doHandlerStuff(msg);
        }
    }

    /**
     * The two plain UN_LOGIN codes open the forced login page. The tourist UN_LOGIN codes start a
     * tourist login for their task, and the DATA_DONE codes replay the saved follow or unfollow.
     */
    public void doHandlerStuff(Message msg) {

        switch (msg.what) {
            case USER_UN_LOGIN_FOLLOW:
                Logger.LOG(TAG, ">>>>++++++USER_UN_LOGIN_FOLLOW - 用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLoginForce(acFollow);
                break;
            case USER_UN_LOGIN_UNFOLLOW:
                Logger.LOG(TAG, ">>>>++++++USER_UN_LOGIN_UNFOLLOW - 用户未登录>>>>");
                IdolUtil.jumpTouserMainWelLoginForce(acunFollow);
                break;
            case USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN:
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN>>>>>>>>>>");
                startInitTourists(USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN);
                break;
            case USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE >>>>>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE itemFolllow>>>>>>>>>>" + itemFolllow);
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE acFollow>>>>>>>>>>" + acFollow);
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE star_follow_screennameFollow>>>>>>>>>>" + star_follow_screennameFollow);
                // Replays only if a follow call saved an item. The counter is raised first so that
                // a repeat refusal ends the retries. Example: counter 1, first 10115 leads to a
                // tourist login, here it becomes 2, and a second 10115 sees 2 < 2 false and
                // reverts the follow.
                if (itemFolllow != null) {
                    Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE itemFolllow !=null++++++>>>>>>>>>>");
                    userLoginretryTime = userLoginretryTime + 1;
                    startSetIdolFollow(itemFolllow, acFollow,star_follow_screennameFollow);
                }
                break;
            case USER_TOURISTS_IDOL_DEL_FOLLOW_UN_LOGIN:
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_DEL_FOLLOW_UN_LOGIN>>>>>>>>>>");
                startInitTourists(USER_TOURISTS_IDOL_DEL_FOLLOW_UN_LOGIN);
                break;
            case USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE:
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE>>>>>>>>>>");
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE itemunFolllow>>>>>>>>>>" + itemunFolllow);
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE acunFollow>>>>>>>>>>" + acunFollow);
                Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE star_follow_screennameunFollow>>>>>>>>>>" + star_follow_screennameunFollow);
                if (itemunFolllow != null) {
                    Logger.LOG(TAG, ">>>>>>++++++USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE itemunFolllow !=null++++++>>>>>>>>>>");
                    userLoginretryTime = userLoginretryTime + 1;
                    // The unfollow replay calls nonfollowTask directly, skipping the confirmation
                    // dialog, with no listener and with the static starid and platform.
                    nonfollowTask(starid, platform, acunFollow, itemunFolllow,star_follow_screennameunFollow);
                }
                break;
        }
    }

    /**
     * 关注
     */
    public void startSetIdolFollow(final StarInfoListItem item, final Activity ac,int star_follow_screenname) {
        // Same as the four-argument form with no progress listener.
        startSetIdolFollow(item, ac, star_follow_screenname, null);
    }

    /**
     * 关注
     */
    public void startSetIdolFollow(final StarInfoListItem item, final Activity ac, int star_follow_screenname, final FollowHelperProgressListener listener) {
        Logger.LOG(TAG, ">>>>>>+++++++startSetIdolFollow >>>>>>");
        Logger.LOG(TAG, ">>>>>>+++++++startSetIdolFollow item==" + item);
        Logger.LOG(TAG, ">>>>>>+++++++startSetIdolFollow ac==" + ac);
        Logger.LOG(TAG, ">>>>>>+++++++startSetIdolFollow ++++++++++++++++++==");

        // Saved for a possible replay from doHandlerStuff; any later follow call overwrites them.
        itemFolllow = item;
        acFollow = ac;
        star_follow_screennameFollow = star_follow_screenname;

        // Applied locally before the request: the item is stored as followed and both broadcasts
        // announce it (type 1, status 1). Every failure branch below undoes this with
        // deleteFollowedItem, an add=false broadcast and status 4.
        UserFollowParamSharedPreference.getInstance().addFollowedItem(ac, item);
        sendStateChangedBroadcast(item, true);
        sendNewStateChangedBroadcast(item, 1, 1);

        // Chooses the id field by platform, compared ignoring case: weibo sends the Sina uid, ins
        // the Ins id, and anything else, including an empty platform, the numeric sid as text. An
        // exception is only printed, and the request is still sent.
        try {
            if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase("weibo")) {
                starid = item.getSina_uid();
                platform = "weibo";
                platformMerge = "微博";
            } else if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase("ins")) {
                starid = item.getInsid();
                platform = "ins";
                platformMerge = "Ins";
            } else {
                starid = item.getSid() + "";
                platform = "idolstar";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // onconfirm fires at once, before the request, because following has no confirmation
        // dialog.
        if (listener != null) {
            listener.onconfirm();
        }

        // Both branches send the same request. With login state 1, a refused request that has no
        // tourist retry also opens the login page; in the other branch such a refusal only reverts
        // the item.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1) {
            Logger.LOG(TAG, ">>>>++++++++++用户已登录>>>>");
            final String url = "https://update.fanclub.example/api_moblie_idol_v2.php?action=add_user_follow";
            Observer<FollowStarResponse> observer = new Observer<FollowStarResponse>() {

                @Override
                public void onCompleted() {
                    Logger.LOG(TAG, ">>>>>>++++++onComplete++++++");
                }

                // Transport or parse failure: toast, undo the local follow and both broadcasts,
                // and report false to the listener.
                @Override
                public void onError(Throwable error) {
                    Logger.LOG(TAG, ">>>>>>++++++关注失败onError++++++" + error.toString());
                    UIHelper.ToastMessage(ac, "关注失败");
                    sendStateChangedBroadcast(item, false);
                    sendNewStateChangedBroadcast(item, 1, 4);
                    UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                    if (listener != null) {
                        listener.onresult(false);
                    }
                }

                @Override
                public void onNext(final FollowStarResponse response) {

                    Logger.LOG(TAG, ">>>>>>++++++关注成功：" + response.toString());
                    // With IdolGlobalConfig.DEBUG_IDOL_UNLOGIN set, every answer is treated as
                    // code 10115.
                    if (IdolGlobalConfig.DEBUG_IDOL_UNLOGIN) {
                        response.setError_code(10115);
                    }
                    if (response != null && response.getError_code() == 10115) {
                        Logger.LOG(TAG, ">>>>>>++++++RestException.UNLOGIN++++++>>>>>>");
                        Logger.LOG(TAG, ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                        Logger.LOG(TAG, ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                        // A retry is still left. If the stored state is now 2, a tourist login
                        // starts and the item stays followed until the replay answers. Otherwise
                        // the follow is undone and the login page is requested.
                        if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                            Logger.LOG(TAG, ">>>>++++++++++userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX>>>>");
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2) {
                                Logger.LOG(TAG, ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                                handler.sendEmptyMessage(USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                                UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                                sendStateChangedBroadcast(item, false);
                                sendNewStateChangedBroadcast(item, 1, 4);

                                handler.sendEmptyMessage(USER_UN_LOGIN_FOLLOW);
                            }
                        } else {
                            // No retry is left: the follow is undone and the login page is
                            // requested.
                            Logger.LOG(TAG, ">>>>++++++++++userLoginretryTime >= USER_LOGIN_RETRY_TIME_MAX++++>>>>");
                            UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                            sendStateChangedBroadcast(item, false);
                            sendNewStateChangedBroadcast(item, 1, 4);

                            handler.sendEmptyMessage(USER_UN_LOGIN_FOLLOW);
                        }

                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!RestException.UNLOGIN++++++>>>>>>");
                        FollowStarResultDialog.Builder mBuilder = new FollowStarResultDialog.Builder(ac);
                        final FollowStarResultDialog mDialog = mBuilder.create();
                        // Code 10130: the dialog names the platform from the response's
                        // getPlatform_cn, and the locally applied follow is undone.
                        if (response.getError_code() == 10130) {
                            Logger.LOG(TAG, ">>>>>>++++++已达关注上限++++++");
                            mDialog.setSpanned(Html.fromHtml("您关注的" + response.getPlatform_cn() + "帐号数量已达到上限,可删除部分已关注" + response.getPlatform_cn() + "帐号后重新关注"));
                            mDialog.show();
                            UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                            sendStateChangedBroadcast(item, false);

                            sendNewStateChangedBroadcast(item, 1, 4);
                        } else {
                            // getChange() == 1 with starinfo present: the dialog reports the
                            // account as linked to the star in starinfo. The local entry for the
                            // item is replaced by that star, and an add broadcast goes out for it.
                            // Without starinfo nothing local changes.
                            if (response.getChange() == 1) {
                                Logger.LOG(TAG, "已合并");
                                if (response.getStarinfo() != null) {
                                    mDialog.setSpanned(Html.fromHtml("该" + platformMerge + "帐号<font color='#ff4880'>" + item.getName() + "</font>已自动关联到明星<font color='#ff4880'>" + response.getStarinfo().getName() + "</font>。您可以在<font color='#ff4880'>" + response.getStarinfo().getName() + "</font>主页查看更多资讯"));
                                    mDialog.show();
                                    mDialog.setTitleVisible(0);
                                    UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                                    UserFollowParamSharedPreference.getInstance().addFollowedItemMerge(ac, response.getStarinfo());
                                    sendStateChangedBroadcast(response.getStarinfo(), true);
                                } else {
                                    Logger.LOG(TAG, "关注成功结构未带starinfo");
                                }
                            } else {
                                // A nonzero star id from the server replaces the item's sid. The
                                // stored entry is then refreshed from starinfo if it has a name,
                                // otherwise from the updated item.
                                if (response.getStarid() != 0) {
                                    item.setSid(response.getStarid());
                                }
                                if (response.getStarinfo() != null && !TextUtils.isEmpty(response.getStarinfo().getName())) {
                                    UserFollowParamSharedPreference.getInstance().updateFollowedItem(ac, response.getStarinfo());
                                } else {
                                    UserFollowParamSharedPreference.getInstance().updateFollowedItem(ac, item);
                                }
                                if (response != null && response.getStarinfo() != null) {
                                    Logger.LOG(TAG, ">>>>++++++++++response.getStarinfo==" + response.getStarinfo());
                                    Logger.LOG(TAG, ">>>>++++++++++item==" + item);
                                    // The voice from starinfo is copied onto the item, because
                                    // showPlayer receives the item rather than starinfo.
                                    if (item != null && response.getStarinfo().getVoice() != null) {
                                        item.setVoice(response.getStarinfo().getVoice());
                                    }
                                    IdolUtil.showPlayer(ac, item, 100741);
                                }
                            }
                            // Runs for both the merged and the normal case: a success broadcast
                            // (type 1, status 2) and a statistics call with action 0; unfollow
                            // uses 1.
                            sendNewStateChangedBroadcast(item, 1, 2);
                            IdolUtilstatistical.initUpStarFollow(item, 0, star_follow_screenname);
                        }
                    }
                    // onresult(true) is reported whenever onNext runs, including the 10115 and
                    // 10130 branches.
                    if (listener != null) {
                        listener.onresult(true);
                    }
                    // After 1000 ms it sets the MainTabQuanzi refresh flag and sends
                    // tab_main_quanzi_user_follow_changed. new Handler() posts to the Looper of
                    // the thread running onNext.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            UsercommonSharedPreference.getInstance().setMainTabQuanziNeedRefresh(IdolApplication.getContext(), true);
                            Intent intent = new Intent();
                            intent.setAction("tab_main_quanzi_user_follow_changed");
                            IdolApplication.getContext().sendBroadcast(intent);
                        }
                    }, 1000);
                }
            };
            // The request carries the static starid and platform resolved above.
            IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).setIdolFollow(url, starid, platform), observer);
        } else {
            // Same URL and request as the logged-in branch; only the handling of the answer
            // differs below.
            Logger.LOG(TAG, ">>>>++++++++++用户未登录>>>>");
            final String url = "https://update.fanclub.example/api_moblie_idol_v2.php?action=add_user_follow";
            Observer<FollowStarResponse> observer = new Observer<FollowStarResponse>() {

                @Override
                public void onCompleted() {
                    Logger.LOG(TAG, ">>>>>>++++++onComplete++++++");
                }

                @Override
                public void onError(Throwable error) {
                    Logger.LOG(TAG, ">>>>>>++++++关注失败onError++++++" + error.toString());
                    UIHelper.ToastMessage(ac, "关注失败");
                    sendStateChangedBroadcast(item, false);
                    UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                    sendNewStateChangedBroadcast(item, 1, 4);
                    if (listener != null) {
                        listener.onresult(false);
                    }
                }

                @Override
                public void onNext(final FollowStarResponse response) {
                    Logger.LOG(TAG, ">>>>>>++++++关注成功：" + response.toString());

                    // No debug override is applied here. When no tourist retry happens, a 10115
                    // answer only undoes the follow, and the login page is not requested.
                    if (response != null && response.getError_code() == 10115) {
                        Logger.LOG(TAG, ">>>>>>++++++RestException.UNLOGIN++++++>>>>>>");
                        Logger.LOG(TAG, ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                        Logger.LOG(TAG, ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                        if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                            Logger.LOG(TAG, ">>>>++++++++++userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX>>>>");
                            if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2) {
                                Logger.LOG(TAG, ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                                handler.sendEmptyMessage(USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN);
                            } else {
                                Logger.LOG(TAG, ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                                UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                                sendStateChangedBroadcast(item, false);

                                sendNewStateChangedBroadcast(item, 1, 4);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++userLoginretryTime >= USER_LOGIN_RETRY_TIME_MAX++++>>>>");
                            UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                            sendStateChangedBroadcast(item, false);

                            sendNewStateChangedBroadcast(item, 1, 4);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++!RestException.UNLOGIN++++++>>>>>>");
                        FollowStarResultDialog.Builder mBuilder = new FollowStarResultDialog.Builder(ac);
                        final FollowStarResultDialog mDialog = mBuilder.create();

                        if (response.getError_code() == 10130) {
                            Logger.LOG(TAG, ">>>>>>++++++已达关注上限++++++");
                            mDialog.setSpanned(Html.fromHtml("您关注的" + response.getPlatform_cn() + "帐号数量已达到上限,可删除部分已关注" + response.getPlatform_cn() + "帐号后重新关注"));
                            mDialog.show();
                            UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                            sendStateChangedBroadcast(item, false);

                            sendNewStateChangedBroadcast(item, 1, 4);
                        } else if (response.getChange() == 1) {
                            // Merged account: only the dialog is shown. The local list keeps the
                            // original item, and no success broadcast or statistics call is made.
                            Logger.LOG(TAG, "已合并");
                            if (response.getStarinfo() != null) {
                                mDialog.setSpanned(Html.fromHtml("该" + platformMerge + "帐号<font color='#ff4880'>" + item.getName() + "</font>已自动关联到明星<font color='#ff4880'>" + response.getStarinfo().getName() + "</font>。您可以在<font color='#ff4880'>" + response.getStarinfo().getName() + "</font>主页查看更多资讯"));
                                mDialog.show();
                                mDialog.setTitleVisible(0);
                            } else {
                                Logger.LOG(TAG, "关注成功结构未带starinfo");
                            }
                        } else {
                            // Unlike the logged-in branch, the stored entry is not updated; only
                            // the voice copy, the player, the success broadcast and the statistics
                            // call run.
                            Logger.LOG(TAG, "更新缓存");
                            if (response != null && response.getStarinfo() != null) {
                                Logger.LOG(TAG, ">>>>++++++++++response.getStarinfo==" + response.getStarinfo());
                                Logger.LOG(TAG, ">>>>++++++++++item==" + item);
                                if (item != null && response.getStarinfo().getVoice() != null) {
                                    item.setVoice(response.getStarinfo().getVoice());
                                }
                                IdolUtil.showPlayer(ac, item, 100741);
                            }
                            sendNewStateChangedBroadcast(item, 1, 2);
                            IdolUtilstatistical.initUpStarFollow(item, 0, star_follow_screenname);
                        }
                    }
                    if (listener != null) {
                        listener.onresult(true);
                    }
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            UsercommonSharedPreference.getInstance().setMainTabQuanziNeedRefresh(IdolApplication.getContext(), true);
                            Intent intent = new Intent();
                            intent.setAction("tab_main_quanzi_user_follow_changed");
                            IdolApplication.getContext().sendBroadcast(intent);
                        }
                    }, 1000);
                }
            };
            IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).setIdolFollow(url, starid, platform), observer);
        }
    }

    /**
     * 取关
     */
    public void startSetIdolNonFollow(final StarInfoListItem item, final Activity ac,int star_follow_screenname) {
        // Same as the four-argument form with no listener.
        startSetIdolNonFollow(item, ac,star_follow_screenname, null);
    }

    /**
     * 取关
     */
    public void startSetIdolNonFollow(final StarInfoListItem item, final Activity ac,int star_follow_screenname, final UnFollowHelperProgressListener listener) {
        // A null item does nothing: no dialog, no callbacks, and the saved fields are left
        // unchanged.
        if (item != null) {
            itemunFolllow = item;
            acunFollow = ac;
            star_follow_screennameunFollow = star_follow_screenname;
            // Cleared first so values from an earlier follow are never sent. An item with no
            // platform is sent as idolstar, as in follow.
            starid = null;
            platform = null;
            if (item != null) {
                try {
                    if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase("weibo")) {
                        starid = item.getSina_uid();
                        platform = "weibo";
                    } else if (!TextUtils.isEmpty(item.getPlatform()) && item.getPlatform().equalsIgnoreCase("ins")) {
                        starid = item.getInsid();
                        platform = "ins";
                    } else {
                        starid = item.getSid() + "";
                        platform = "idolstar";
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Nothing local changes until the user answers this confirmation dialog.
            FollowStarResultDialog.Builder mBuilder = new FollowStarResultDialog.Builder(ac);
            FollowStarResultDialog mDialog = mBuilder.create();
            mDialog.setClickCallBack(new FollowStarResultDialog.DiaologClickCallBack() {

                @Override
                public void onClickConfirm() {
                    // On confirm, the item is removed locally and both broadcasts are sent (type
                    // 2, status 1) before the request; nonfollowTask puts the item back on
                    // failure. The static starid and platform are read at click time, so a follow
                    // started while the dialog is open changes what is sent.
                    UserFollowParamSharedPreference.getInstance().deleteFollowedItem(ac, item);
                    sendStateChangedBroadcast(item, false);
                    sendNewStateChangedBroadcast(item, 2, 1);
                    nonfollowTask(starid, platform, ac, item, star_follow_screenname, listener);
                    if (listener != null) {
                        // onconfirm(true) comes right after the request is subscribed, before any
                        // answer.
                        listener.onconfirm(true);
                    }
                }

                @Override
                public void onClickCancle() {
                    if (listener != null) {
                        listener.onconfirm(false);
                    }
                }
            });
            mDialog.setSpanned(Html.fromHtml("您确定不再关注<font color='#ff4880'>" + item.getName() + "</font>吗?"));
            mDialog.show();
            mDialog.setCancelLlVisible(0);

        }
    }

    /**
     * 取关
     */
    private void nonfollowTask(String unstarid, String platform, final Activity ac, final StarInfoListItem item,int star_follow_screenname) {
        // Listener-free form, used by the tourist-login replay in doHandlerStuff.
        nonfollowTask(unstarid, platform, ac, item,star_follow_screenname, null);
    }

    /**
     * 取关
     */
    private void nonfollowTask(String unstarid, String platform, final Activity ac, final StarInfoListItem item,int star_follow_screenname, final UnFollowHelperProgressListener listener) {
        // The caller has already removed the item locally, so every failure path here re-adds it
        // with addFollowedItem and an add broadcast, and sends status 4 for type 2.
        final String url = "https://update.fanclub.example/api_moblie_idol_v2.php?action=del_user_follow";
        Observer<NormalResponse> observer = new Observer<NormalResponse>() {

            @Override
            public void onCompleted() {
                Logger.LOG(TAG, ">>>>>>++++++nonfollowTask onComplete>>>>>>");
            }

            // Transport or parse failure: report false, then restore the item and announce it as
            // followed again.
            @Override
            public void onError(Throwable error) {
                Logger.LOG(TAG, ">>>>>>++++++nonfollowTask 取消关注失败onError: " + error.toString());
                if (listener != null) {
                    listener.onresult(false);
                }
                sendNewStateChangedBroadcast(item, 2, 4);
                UserFollowParamSharedPreference.getInstance().addFollowedItem(ac, item);
                sendStateChangedBroadcast(item, true);
            }

            @Override
            public void onNext(NormalResponse response) {
                Logger.LOG(TAG, ">>>>>>++++++nonfollowTask 取消关注成功：" + response.toString());
                // A retry is left and the stored state is 2: a tourist login starts and the item
                // stays removed until the replay answers. Otherwise the login page is requested
                // and the item is restored.
                if (response != null && response.getError_code() == 10115) {
                    Logger.LOG(TAG, ">>>>>>++++++RestException.UNLOGIN++++++>>>>>>");
                    Logger.LOG(TAG, ">>>>++++++RestException.UNLOGIN userLoginretryTime ==" + userLoginretryTime);
                    Logger.LOG(TAG, ">>>>++++++RestException.UNLOGIN USER_LOGIN_RETRY_TIME_MAX==" + USER_LOGIN_RETRY_TIME_MAX);
                    if (userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX) {
                        Logger.LOG(TAG, ">>>>++++++++++userLoginretryTime < USER_LOGIN_RETRY_TIME_MAX>>>>");
                        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 2) {
                            Logger.LOG(TAG, ">>>>++++++++++UserParamSharedPreference.NO_LOGIN>>>>");
                            handler.sendEmptyMessage(USER_TOURISTS_IDOL_DEL_FOLLOW_UN_LOGIN);
                        } else {
                            Logger.LOG(TAG, ">>>>++++++++++!UserParamSharedPreference.NO_LOGIN>>>>");
                            handler.sendEmptyMessage(USER_UN_LOGIN_UNFOLLOW);
                            sendNewStateChangedBroadcast(item, 2, 4);
                            UserFollowParamSharedPreference.getInstance().addFollowedItem(ac, item);
                            sendStateChangedBroadcast(item, true);
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>++++++++++userLoginretryTime >= USER_LOGIN_RETRY_TIME_MAX++++>>>>");

                        handler.sendEmptyMessage(USER_UN_LOGIN_UNFOLLOW);
                        sendNewStateChangedBroadcast(item, 2, 4);
                        UserFollowParamSharedPreference.getInstance().addFollowedItem(ac, item);
                        sendStateChangedBroadcast(item, true);
                    }
                } else {
                    // Success: a statistics call with action 1 and a success broadcast (type 2,
                    // status 2).
                    Logger.LOG(TAG, ">>>>>>++++++!RestException.UNLOGIN++++++>>>>>>");
                    IdolUtilstatistical.initUpStarFollow(item, 1, star_follow_screenname);
                    sendNewStateChangedBroadcast(item, 2, 2);
                }
                // onresult(true) runs for every onNext, including both 10115 branches.
                if (listener != null) {
                    listener.onresult(true);
                }
            }
        };
        IdolHttpRequest.setSubscribe(RetrofitUtil.getRetrofit().create(ApiService.class).setIdolNonFollow(url, unstarid, platform), observer);
    }

    /**
     * Logs in as a tourist and, once a usable token is stored, posts the DATA_DONE code that
     * matches taskId. With no network nothing is sent, and the pending follow or unfollow stays in
     * its locally applied state.
     */
    private void startInitTourists(int taskId) {

        Logger.LOG(TAG, ">>>>>>++++++startInitTourists >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++startInitTourists taskId>>>>>>" + taskId);
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            // The stored cookie is emptied before the tourist login request is built and sent.
            UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(), "");

            TouristsUserLoginRequest touristsuserloginRequest = new TouristsUserLoginRequest.Builder().create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(touristsuserloginRequest, new ResponseListener<TouristsUserLoginResponse>() {

                @Override
                public void onComplete(TouristsUserLoginResponse response) {

                    if (response != null) {
                        Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse != null &&" + response.toString());
                        String touristsId = response.get_id();
                        String tourists_access_token = response.getTourists_access_token();
                        Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse touristsId ==" + touristsId);
                        Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==" + tourists_access_token);
                        // The id is stored only when it is neither empty nor the text null,
                        // ignoring case. A missing id does not stop the flow, which depends on the
                        // token alone.
                        if (touristsId != null && !touristsId.equalsIgnoreCase("") && !touristsId.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse touristsId !=null++++++>>>>>>>");
                            UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse touristsId ==null++++++>>>>>>>");
                        }

                        if (tourists_access_token != null && !tourists_access_token.equalsIgnoreCase("") && !tourists_access_token.equalsIgnoreCase("null")) {

                            Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null++++++>>>>>>>");
                            UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);

                            // Only the two tourist task codes lead to a replay; any other taskId
                            // just stores the token.
                            if (taskId == USER_TOURISTS_IDOL_ADD_FOLLOW_UN_LOGIN) {
                                handler.sendEmptyMessage(USER_TOURISTS_IDOL_ADD_FOLLOW_DATA_DONE);
                            } else if (taskId == USER_TOURISTS_IDOL_DEL_FOLLOW_UN_LOGIN) {
                                handler.sendEmptyMessage(USER_TOURISTS_IDOL_DEL_FOLLOW_DATA_DONE);
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null++++++>>>>>>>");
                        }
                    }
                }

                // Errors are only logged, and no message is posted, so the saved request is never
                // replayed.
                @Override
                public void onRestException(RestException error) {
                    Logger.LOG(TAG, ">>>>>>onRestException ==" + error.toString());
                }
            });
        }
    }

    /**
     * 发送关注状态变化广播
     *
     * @param starinfo 关注/取关明星信息
     * @param add      true为关注，false为取关或关注失败
     */
    public static void sendStateChangedBroadcast(StarInfoListItem starinfo, boolean add) {
        // A null starinfo sends nothing. Otherwise the intent carries the item, its platform and
        // the add flag.
        if (starinfo != null) {
            Intent detailintent = new Intent();
            detailintent.setAction("idol_follow_state_changed");
            Bundle bundle = new Bundle();
            bundle.putParcelable("StarInfoListItem", starinfo);
            bundle.putString("platform", starinfo.getPlatform());
            bundle.putBoolean("isAdd", add);
            detailintent.putExtras(bundle);
            IdolApplication.getContext().sendBroadcast(detailintent);
        }
    }

    /**
     * 发送新的关注状态变化广播
     *
     * @param starinfo   关注/取关明星信息
     * @param type 1为关注，2为取关
     * @param status 1为操作，2为成功，4为错误
     */
    public static void sendNewStateChangedBroadcast(StarInfoListItem starinfo, int type, int status) {
        // Unlike the older broadcast, this one is sent even for a null starinfo, with keys taken
        // from StarStatusReceiverFragment; the two log lines time the send.
        Log.d("followTime", "sendNewStateChangedBroadcast() star time " + System.currentTimeMillis());
        Intent detailintent = new Intent();
        detailintent.setAction("idol_follow_state_changed_new");
        Bundle bundle = new Bundle();
        bundle.putParcelable(StarStatusReceiverFragment.STAR_INFO_FIELD, starinfo);
        bundle.putInt(StarStatusReceiverFragment.FOLLOW_TYPE_FIELD, type);
        bundle.putInt(StarStatusReceiverFragment.STATUS_FIELD, status);
        detailintent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(detailintent);
        Log.d("followTime", "sendNewStateChangedBroadcast() end time " + System.currentTimeMillis());
    }

    /**
     * Follow callbacks: onconfirm comes before the request; onresult gets false only from onError.
     */
    public interface FollowHelperProgressListener {

        void onconfirm();

        void onresult(boolean succ);

    }

    /**
     * Unfollow callbacks: onconfirm gets the dialog choice; onresult gets false only from onError.
     */
    public interface UnFollowHelperProgressListener {

        void onconfirm(boolean confirm);

        void onresult(boolean succ);

    }

    public interface FollowresultListener {

        void onSuccess();

        void onFaile();

    }
}
