package com.ixrivex.android.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.browser.BrowserActivity;
import com.ixrivex.android.activity.main.pageidol.MainIdolActivity;
import com.ixrivex.android.activity.main.pageuser.MainPersonalActivity;
import com.ixrivex.android.activity.main.player.IdolPlayerActivity;
import com.ixrivex.android.activity.main.resign.IdolResignActivity;
import com.ixrivex.android.activity.main.setting.ModifysettingActivity;
import com.ixrivex.android.activity.main.signrank.IdolSignRankActivity;
import com.ixrivex.android.activity.main.social.detail.v2.MainFoundsocialDetailv2;
import com.ixrivex.android.activity.main.taskcenter.TaskCenterActivity;
import com.ixrivex.android.activity.main.userfollowfan.MainPersonalUserFollowFanActivity;
import com.ixrivex.android.activity.main.userlive.homepage.MainFoundVideoLiveMainHomePageNew;
import com.ixrivex.android.activity.main.userpublish.MainUserPublishAllActivity;
import com.ixrivex.android.activity.main.uservideo.MyVideoActivity;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetUserInfoDetailResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.idol.IdolFeedCommon;
import com.ixrivex.android.apis.bean.weibo.Weibo;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.IdolLargeDataTransferSharePreference;
import com.ixrivex.android.live.IdolLiveLandscapeActivity;
import com.ixrivex.android.live.IdolLivePortraitActivity;
import com.ixrivex.android.live.VideoDetailActivity;
import com.ixrivex.android.support.photoview.gallery.ImageGallery;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Static helpers that each build an explicit intent for one screen, set FLAG_ACTIVITY_NEW_TASK,
 * attach that screen's extras under fixed keys, and start it. A key renamed here must be renamed
 * in the receiving activity as well.
 */
public class JumpUtil {

    /**
     * The IDOL_LIVE_FROM values 1 to 7 are all distinct, so a from extra maps back to exactly one
     * entry point.
     */
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_DETAIL = 1;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_HOT_MOVIE = 7;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_MORE = 4;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_PLAN = 5;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_PLAY_RECORD = 6;
    public static final int IDOL_LIVE_FROM_VIDEO_TAB_HOMEPAGE = 2;
    public static final int IDOL_LIVE_FROM_VIDEO_TAB_LIVE = 3;
    /**
     * Shares the value 1 with IDOL_LIVE_FROM_VIDEO_LIVE_DETAIL, so a receiver cannot tell these
     * two sources apart by value alone.
     */
    public static final int MAINSHEQU = 1;

    public final static String TAG = "JumpUtil";

    private static JumpUtil instance;

    private JumpUtil() {
        super();
    }

    /**
     * Creates the single instance lazily under the class lock. Every helper here is static and
     * does not need it.
     */
    public static JumpUtil getInstance() {
        if (instance == null) {
            synchronized (JumpUtil.class) {
                if (instance == null) {
                    instance = new JumpUtil();
                }
            }
        }
        return instance;
    }

    public static void jumpNonData(Context mContext, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        // FLAG_ACTIVITY_NEW_TASK lets this start from any Context, including the application
        // context. Android requires the flag when the starter is not an Activity, and every method
        // in this class sets it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Starts from the application context, so no caller context is needed and NEW_TASK is
     * mandatory.
     */
    public static void jump2TaskCenterAc(int from) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), TaskCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        intent.putExtras(bundle);

        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2ResignAc(Context mContext, StarInfoListItem mStarInfoListItem) {
        Intent intent = new Intent(mContext, IdolResignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("StarInfoListItem", mStarInfoListItem);

        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jump2ResignAc(Context mContext, StarInfoListItem mStarInfoListItem, int from) {
        Intent intent = new Intent(mContext, IdolResignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("StarInfoListItem", mStarInfoListItem);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jumpToPersonalCenter(Context mContext, String needGetUserId) {
        Intent i = new Intent(mContext, MainPersonalActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("userid", needGetUserId);
        mContext.startActivity(i);
    }

    /**
     * Builds exactly the same intent as jumpToFollowList, with the same keys and values. The two
     * methods differ only in name.
     */
    public static void jumpToFansList(Context mContext, int from, int fanNumber, int followNumber,
            String userid) {
        Intent i = new Intent();

        i.setClass(mContext, MainPersonalUserFollowFanActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        i.putExtra("followNum", followNumber);
        i.putExtra("fanNum", fanNumber);
        i.putExtra("userid", userid);

        mContext.startActivity(i);
    }

    public static void jumpToFollowList(Context mContext, int from, int fanNumber,
            int followNumber, String userid) {
        Intent i = new Intent();

        i.setClass(mContext, MainPersonalUserFollowFanActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        i.putExtra("followNum", followNumber);
        i.putExtra("fanNum", fanNumber);
        i.putExtra("userid", userid);
        mContext.startActivity(i);
    }

    /**
     * The keys here are thumbnailList, galleryurlList, currentIndex and the two pendant extras.
     * jumpToIdolImageGallery opens the same gallery with authorNameList instead of thumbnailList
     * and no pendant extras.
     */
    public static void jumpToBigImage(Context mContext, ArrayList<String> thumbnailList,
            ArrayList<String> bigurlList, int currentIndex, boolean needUserPendantItem,
            GetUserInfoDetailResponse mGetUserInfoDetailResponse) {
        Intent intent = new Intent();
        intent.setClass(mContext, ImageGallery.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("thumbnailList", thumbnailList);
        bundle.putStringArrayList("galleryurlList", bigurlList);
        bundle.putInt("currentIndex", currentIndex);
        // The user info is parcelled even when needUserPendantItem is false; the boolean is sent
        // alongside it.
        bundle.putParcelable("needUserpendantUserInfo", mGetUserInfoDetailResponse);

        bundle.putBoolean("needUserpendant", needUserPendantItem);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    /**
     * This overload always tags the browser with a fixed from value. The context-free overload
     * below sends no from extra at all.
     */
    public static void jumpToBrower(Context ctx, String url) {
        Intent i = new Intent();
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", 1041706);
        i.putExtra("url", url);
        ctx.startActivity(i);
    }

    public static void jumpToBrower(String url) {
        Intent i = new Intent();
        i.setClass(IdolApplication.getContext(), BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        IdolApplication.getContext().startActivity(i);
    }

    /**
     * 浏览器中打开网页
     * 
     * @param ctx
     * @param url
     */
    public static void jumpToBrowserByHttp(Context ctx, String url) {
        Intent i = new Intent();
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        ctx.startActivity(i);
    }

    /**
     * Identical to jumpToBrowserByHttp except for the boolean extra neat, set to true.
     */
    public static void jumpToBrowserByHttpNeat(Context ctx, String url) {
        Intent i = new Intent();
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        i.putExtra("neat", true);
        ctx.startActivity(i);
    }

    /**
     * 浏览器中打开网页-我的商城
     * 
     * @param ctx
     * @param url
     */
    public static void jumpToBrowserByShop(Context ctx, String url) {
        // Identical to jumpToBrowserByHttp except for the boolean extra idol_shop, set to true.
        Intent i = new Intent();
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        i.putExtra("idol_shop", true);
        ctx.startActivity(i);
    }

    public static void jump2Browser(String url, int from) {
        Intent i = new Intent();
        i.setClass(IdolApplication.getContext(), BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        i.putExtra("url", url);
        IdolApplication.getContext().startActivity(i);

    }

    public static void jumpToAllPublish(Context mContext, String userId, boolean mIsMaster) {
        Intent i = new Intent();
        i.setClass(mContext, MainUserPublishAllActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("userid", userId);
        i.putExtra("userMaster", mIsMaster);
        mContext.startActivity(i);
    }

    /**
     * 跳转到设置
     */
    public static void jumpToSetting(Context mContext, int from) {
        Intent i = new Intent();
        i.setClass(mContext, ModifysettingActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        mContext.startActivity(i);
    }

    /**
     * 跳转到idol主页
     * 
     * @param mStarInfoListItem
     */
    public static void jumpToIdolPage(Context mContext, StarInfoListItem mStarInfoListItem) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle b = new Bundle();
        b.putParcelable("starInfoListItem", mStarInfoListItem);
        i.putExtras(b);
        i.setClass(mContext, MainIdolActivity.class);
        mContext.startActivity(i);
    }

    /**
     * 跳转到idol签到排行
     */
    public static void jumpToIdolSignRank(Context mContext, int from) {
        Intent i = new Intent();
        i.setClass(mContext, IdolSignRankActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        mContext.startActivity(i);
    }

    /**
     * 跳转到视频详情
     * 
     * @param context
     * @param id
     */
    public static void jumpToNewVideoDetaiAc(Context context, String id) {
        Intent intent = new Intent();
        intent.setClass(context, VideoDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    /**
     * 跳转到视频详情
     * 
     * @param _context
     * @param _id
     * @param mFrom
     */
    public static void jumpToNewVideoDetaiAc(Context _context, String _id, int mFrom) {
        Intent intent = new Intent();
        intent.setClass(_context, VideoDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", _id);
        intent.putExtra("from", mFrom);
        _context.startActivity(intent);
    }

    /**
     * The from argument is sent under the key "page", not "from".
     */
    public static void jumpToMyVideoManager(Context mContext, int from) {
        Intent intent = new Intent();
        intent.setClass(mContext, MyVideoActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("page", from);
        mContext.startActivity(intent);
    }

    /**
     * 跳转到idol视频直播列表
     * 
     * @param mContext
     * @param mStarInfoListItem
     */
    public static void jumpToIdolLiveList(Context mContext, StarInfoListItem mStarInfoListItem) {
        // Reads sid and name from the item right away, so mStarInfoListItem must not be null.
        Intent intent = new Intent();
        intent.setClass(mContext, MainFoundVideoLiveMainHomePageNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", mStarInfoListItem.getSid());
        bundle.putString("starName", mStarInfoListItem.getName());
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    // ================================Idol
    // Live================================================

    /**
     * 跳转到idol直播页面--直播 . 参数依次为 视频ID、方向
     * 
     * @param mContext
     * @param videoIdDirection
     */
    public static void jumpToIdolLiveAc(Context mContext, String... videoIdDirection) {
        // Forwards 0 as starId, so the resulting intent carries only payLiveId.
        JumpUtil.jumpToIdolLiveAc(mContext, 0, videoIdDirection);
    }

    /**
     * The array must hold at least one element, because element 0 is always read as the live id.
     * Element 1, when present, picks the screen orientation case-insensitively. With only one
     * element the landscape activity is used.
     */
    public static void jumpToIdolLiveAc(Context mContext, int starId, String... videoIdDirection) {
        Intent intent = new Intent();
        if (videoIdDirection.length > 1) {
            if (videoIdDirection[1].equalsIgnoreCase("landscape")) {// 横屏
                intent.setClass(mContext, IdolLiveLandscapeActivity.class);
            } else if (!TextUtils.isEmpty(videoIdDirection[1])
                    && videoIdDirection[1].equalsIgnoreCase("portrait")) {// 竖屏
                intent.setClass(mContext, IdolLivePortraitActivity.class);
            }
        } else {// 默认横屏
            intent.setClass(mContext, IdolLiveLandscapeActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("payLiveId", videoIdDirection[0]);

        // starid is added only when it is positive, so the two-argument overload, which passes 0,
        // sends no starid extra at all.
        if (starId > 0) {
            intent.putExtra("starid", starId);
        }

        mContext.startActivity(intent);
    }

    /**
     * 跳转到idol直播页面--直播
     * 
     * @param mContext
     * @param starId
     * @param from
     *            : 直播跳转的入口
     * @param videoIdDirection
     */
    public static void jumpToIdolLiveAc(Context mContext, int starId, int from,
            String... videoIdDirection) {
        Intent intent = new Intent();
        if (videoIdDirection.length > 1) {
            if (videoIdDirection[1].equalsIgnoreCase("landscape")) {// 横屏
                intent.setClass(mContext, IdolLiveLandscapeActivity.class);
            } else if (!TextUtils.isEmpty(videoIdDirection[1])
                    && videoIdDirection[1].equalsIgnoreCase("portrait")) {// 竖屏
                intent.setClass(mContext, IdolLivePortraitActivity.class);
            }

        } else {// 默认横屏
            intent.setClass(mContext, IdolLiveLandscapeActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("payLiveId", videoIdDirection[0]);

        if (starId > 0) {
            intent.putExtra("starid", starId);
        }
        // Unlike the overload above, this one always adds from, even when it is 0.
        intent.putExtra("from", from);
        mContext.startActivity(intent);
    }

    public static void jumpToMainFoundsocialDetailWithData(Context context,
            MainFoundsocialDetailItem item, boolean mForceComment) {
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetailWithData ==");
        // Only adds a log line before delegating to the V2 detail screen with the same arguments.
        JumpUtil.jumpToSocialDetailWithDataV2(context, item, mForceComment);
    }

    public static void jumpToSocialDetailWithDataV2(Context context,
            MainFoundsocialDetailItem item, boolean mForceComment) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainFoundsocialDetailv2.class);
        Bundle b = new Bundle();
        b.putParcelable("item", item);
        b.putBoolean("forceJumpcomment", mForceComment);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    /**
     * The context argument is not used. The intent is built and started from the application
     * context, which is why NEW_TASK is required. The screen is identified by starid, messageid
     * and type instead of a parcelled item.
     */
    public static void jumpToSocialDetailWithDataV2(Context context, int starid,
            StarInfoListItem mStarInfoListItem, String _id, String type, boolean mForceComment) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), MainFoundsocialDetailv2.class);
        Bundle b = new Bundle();
        b.putInt("starid", starid);
        b.putParcelable("starInfoListItem", mStarInfoListItem);
        b.putString("messageid", _id);
        b.putString("type", type);
        b.putBoolean("forceJumpcomment", mForceComment);
        intent.putExtras(b);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转到社交评论列表详情
     * 
     * @param context
     * @param starid
     * @param _id
     * @param type
     */
    public static void jumpToMainFoundsocialDetail(Context context, int starid, String _id,
            String type) {
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail ==");
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail starid==" + starid);
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail _id==" + _id);
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail type==" + type);

        // Logs the arguments, then delegates to IdolUtil using the caller's context.
        IdolUtil.getInstance(IdolApplication.getContext()).jumpToMainFoundsocialDetail(context,
                starid, _id, type);
    }

    /**
     * 跳转到在社交详情中
     * 
     * @param from
     */
    public static void jumpToSocialDetailWithDataV2WithFrom(int from,
            MainFoundsocialDetailItem mMainFoundsocialDetailItem) {
        // When from is 2 only type 43 items are opened; any other type does nothing, and the
        // return below skips the click statistics, so this path records no statistics at all.
        if (from == 2) {
            if (mMainFoundsocialDetailItem.getItemType() == 43) {
                IdolFeedCommon _data_common = mMainFoundsocialDetailItem.getData_common();
                // 有外部入口或者有app地址，跳到app(外部入口优先级高于app)
                if (_data_common != null && _data_common.getPackage_name() != null
                        && !TextUtils.isEmpty(_data_common.getPackage_name())) {// 端外

                    // An ad item with a non-empty package name goes through three steps in order:
                    // if IdolUtil.initPackage accepts the package, app_url opens with a VIEW
                    // intent; failing that, browser "app" (any case) opens url with a VIEW intent;
                    // otherwise url opens in the in-app browser.
                    if (IdolUtil.initPackage(_data_common.getPackage_name())) {

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri content_url = Uri.parse(_data_common.getApp_url());
                        intent.setData(content_url);

                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the parsed URI.
                        IdolApplication.getContext().startActivity(intent);

                    } else if (_data_common != null && _data_common.getBrowser() != null
                            && _data_common.getBrowser().equalsIgnoreCase("app")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri content_url = Uri.parse(_data_common.getUrl());
                        intent.setData(content_url);

                        IdolApplication.getContext().startActivity(intent);
                    } else {
                        jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                    }

                } else if (_data_common != null && _data_common.getBrowser() != null
                        && _data_common.getBrowser().equalsIgnoreCase("app")) {// 跳转app

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri content_url = Uri.parse(_data_common.getUrl());
                    intent.setData(content_url);

                    IdolApplication.getContext().startActivity(intent);

                } else {// 跳转浏览器
                    jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                }
            }
            return;
        } else {
            if (mMainFoundsocialDetailItem.getItemType() == 43) {// 广告
                IdolFeedCommon _data_common = mMainFoundsocialDetailItem.getData_common();
                // 有外部入口或者有app地址，跳到app(外部入口优先级高于app)
                if (_data_common != null && _data_common.getPackage_name() != null
                        && !TextUtils.isEmpty(_data_common.getPackage_name())) {// 端外

                    if (IdolUtil.initPackage(_data_common.getPackage_name())) {

                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri content_url = Uri.parse(_data_common.getApp_url());
                        intent.setData(content_url);

                        IdolApplication.getContext().startActivity(intent);

                    } else if (_data_common != null && _data_common.getBrowser() != null
                            && _data_common.getBrowser().equalsIgnoreCase("app")) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri content_url = Uri.parse(_data_common.getUrl());
                        intent.setData(content_url);

                        IdolApplication.getContext().startActivity(intent);
                    } else {
                        jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                    }

                } else if (_data_common != null && _data_common.getBrowser() != null
                        && _data_common.getBrowser().equalsIgnoreCase("app")) {// 跳转app

                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri content_url = Uri.parse(_data_common.getUrl());
                    intent.setData(content_url);

                    IdolApplication.getContext().startActivity(intent);

                } else {// 跳转浏览器
                    jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                }
            } else {
                // A weibo_switch of exactly 1 opens the in-app social detail screen; every other
                // value builds a web link from the item and opens it in the in-app browser.
                if (mMainFoundsocialDetailItem.getWeibo_switch() == 1) {
                    JumpUtil.jumpToMainFoundsocialDetailWithData(IdolApplication.getContext(),
                            mMainFoundsocialDetailItem, false);
                } else {// 走浏览器跳转
                    String url = null;
                    // Each item type reads its link from its own data object. Types 0 and 2 both
                    // read data_weibo_new, and type 6 takes a profile URL rather than a weibo URL.
                    // A type outside 0 to 10 leaves url null, and null is still passed on to the
                    // browser.
                    switch (mMainFoundsocialDetailItem.getItemType()) {
                        case 0:
                            url = mMainFoundsocialDetailItem.getData_weibo_new().getWeibo_url();
                            break;
                        case 1:
                            url = mMainFoundsocialDetailItem.getData_weibo_like().getWeibo_url();
                            break;
                        case 2:
                            url = mMainFoundsocialDetailItem.getData_weibo_new().getWeibo_url();
                            break;
                        case 3:
                            url = mMainFoundsocialDetailItem.getData_weibo_huati().getWeibo_url();
                            break;
                        case 4:
                            Weibo data_weibo_top = mMainFoundsocialDetailItem.getData_weibo_top();
                            if (data_weibo_top == null) {
                                url = data_weibo_top.getRetweeted_status().getWeibo_url();
                            } else {
                                url = data_weibo_top.getWeibo_url();
                            }

                            break;
                        case 5:
                            url = mMainFoundsocialDetailItem.getData_weibo_search().getWeibo_url();
                            break;
                        case 6:
                            url = mMainFoundsocialDetailItem.getData_weibo_add_follow()
                                    .getProfile_url();
                            break;
                        case 7:
                            url = mMainFoundsocialDetailItem.getData_weibo_be_rollcall()
                                    .getWeibo_url();
                            break;
                        case 8:
                            url = mMainFoundsocialDetailItem.getData_weibo_comment().getWeibo_url();
                            break;
                        case 9:
                            url = mMainFoundsocialDetailItem.getData_weibo_be_like().getWeibo_url();
                            break;
                        case 10:
                            url = mMainFoundsocialDetailItem.getData_weibo_be_comment()
                                    .getWeibo_url();
                            break;
                    }
                    JumpUtil.jumpToBrower(IdolApplication.getContext(), url);
                }

            }
        }

        // Runs only after the navigation above, and only for from other than 2. Type 43 is counted
        // through the ad statistics call; every other type goes through the ordinary click
        // statistics call.
        if (mMainFoundsocialDetailItem.getItemType() == 43) {
            IdolUtilstatistical.sociaCommonItemClick(mMainFoundsocialDetailItem,
                    mMainFoundsocialDetailItem.getStar(), from);// 广告统计
        } else {
            IdolUtilstatistical.sociaItemClick(mMainFoundsocialDetailItem,
                    mMainFoundsocialDetailItem.getStar(), from);// 统计
        }

    }

    // ================Idol
    // Player===========================================================================================
    /**
     * 跳转到idolplayer 默认播放广告
     * 
     * @param mContext
     * @param videoUrl
     * @param VideoTitle
     */
    public static void jumpToIdolPlayerActivity(Context mContext, String videoUrl, String VideoTitle) {
        // Forwards 1 as showAdPre with no vid.
        JumpUtil.jumpToIdolPlayerActivity(mContext, videoUrl, VideoTitle, 1);
    }

    /**
     * 跳转到idolplayer
     * 
     * @param mContext
     * @param videoUrl
     * @param VideoTitle
     * @param showAdPre
     *            是否显示前贴片广告
     */
    public static void jumpToIdolPlayerActivity(Context mContext, String videoUrl,
            String VideoTitle, int showAdPre) {
        // Forwards a null vid, so the vid checks in the target overload treat it as absent.
        JumpUtil.jumpToIdolPlayerActivity(mContext, videoUrl, VideoTitle, null, showAdPre);
    }

    /**
     * 跳转到idolplayer 默认播放广告
     * 
     * @param mContext
     * @param videoUrl
     * @param VideoTitle
     * @param vid
     */
    public static void jumpToIdolPlayerActivity(Context mContext, String videoUrl,
            String VideoTitle, String vid) {
        // vid counts as present only when it is non-null, non-empty, and not the text "null" in
        // any case. For example, "NULL" is sent on as null, so no qqvid extra is added.
        if (vid != null && !vid.equalsIgnoreCase("") && !vid.equalsIgnoreCase("null")) {// 如果vid存在
            JumpUtil.jumpToIdolPlayerActivity(mContext, videoUrl, VideoTitle, vid, null, null, 1,
                    null);
        } else {
            JumpUtil.jumpToIdolPlayerActivity(mContext, videoUrl, VideoTitle, null, null, null, 1,
                    null);
        }
    }

    /**
     * 跳转到idolplayer
     * 
     * @param mContext
     * @param videoUrl
     * @param VideoTitle
     * @param vid
     * @param showAdPre
     *            是否显示前贴片广告
     */
    public static void jumpToIdolPlayerActivity(Context mContext, String videoUrl,
            String VideoTitle, String vid, int showAdPre) {
        // Same vid test as the overload above, but here the caller's showAdPre is forwarded
        // instead of the fixed 1.
        if (vid != null && !vid.equalsIgnoreCase("") && !vid.equalsIgnoreCase("null")) {// 如果vid存在
            JumpUtil.jumpToIdolPlayerActivity(mContext, videoUrl, VideoTitle, vid, null, null, showAdPre,
                    null);
        } else {
            JumpUtil.jumpToIdolPlayerActivity(mContext, videoUrl, VideoTitle, null, null, null, showAdPre,
                    null);
        }
    }

    /**
     * 跳转到idolplayer
     * 
     * @param mContext
     * @param videoUrl
     * @param videoName
     * @param qqvid
     * @param play_start
     * @param play_end
     * @param showAdPre
     *            是否显示前贴片广告
     * @param mGetHotMoviesDetailResponse
     */
    public static void jumpToIdolPlayerActivity(Context mContext, String videoUrl,
            String videoName, String qqvid, String play_start, String play_end, int showAdPre,
            GetHotMoviesDetailResponse mGetHotMoviesDetailResponse) {

        Intent intent = new Intent();
        intent.setClass(mContext, IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The showAdPre extra is written again further down before the bundle is attached; the
        // last put of a key wins.
        if (showAdPre == 1) {
            bundle.putBoolean("showAdPre", true);
        } else {
            bundle.putBoolean("showAdPre", false);
        }
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        bundle.putBoolean("showAdPre", false);

        // The hot movie response is not put in the bundle. It is handed to
        // IdolLargeDataTransferSharePreference, which keeps a possibly large object out of the
        // intent extras. Passing null leaves whatever was stored earlier untouched.
        if (mGetHotMoviesDetailResponse != null) {
            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                    IdolApplication.getContext(), mGetHotMoviesDetailResponse);
        }

        // A value that is null, empty, or the literal text "null" in any case is left out of the
        // bundle entirely, so the receiver finds no key rather than a placeholder. The same rule
        // applies to play_start and play_end, which travel as unparsed strings.
        if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {// 如果vid存在
            Logger.LOG(TAG, ">>>>>>++++++qqvid != null>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
            bundle.putString("qqvid", qqvid);
        }

        if (play_start != null && !play_start.equalsIgnoreCase("")
                && !play_start.equalsIgnoreCase("null")) {// 如果开始时间存在
            Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
            bundle.putString("play_start", play_start);
        }

        if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {// 如果结束时间存在
            Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
            bundle.putString("play_end", play_end);
        }
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jumpToIdolImageGallery(Context mContext,
            ArrayList<String> authorName_URL_List, ArrayList<String> galleryurlList, int currentIndex) {
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setClass(mContext, ImageGallery.class);
        // The names list and the URL list are sent as separate extras.
        i.putStringArrayListExtra("authorNameList", authorName_URL_List);
        i.putStringArrayListExtra("galleryurlList", galleryurlList);
        i.putExtra("currentIndex", currentIndex);
        mContext.startActivity(i);
    }

    public static void jumpToIdolLiveNew(Context mContext, IdolLive mIdolLive) {
        Logger.LOG(TAG, ">>>>>>======+++++++++++++++jumpToIdolLiveNew>>>>>>>>>>");
        // Forwards from as 0.
        JumpUtil.jumpToIdolLiveNew(mContext, mIdolLive, 0);
    }

    public static void jumpToIdolLiveNew(Context mContext, IdolLive mIdolLive, int from) {
        Logger.LOG(TAG, ">>>>>>======+++++++++++++++jumpToIdolLiveNew>>>>>>>>>>");
        // Inserts 0 ahead of from when calling the four-argument overload.
        JumpUtil.jumpToIdolLiveNew(mContext, mIdolLive, 0, from);
    }



}
