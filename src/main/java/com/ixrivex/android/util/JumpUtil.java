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
import com.ixrivex.android.R;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.activity.guide.SearchActivity;
import com.ixrivex.android.activity.guide.SearchIdolActivity;
import com.ixrivex.android.activity.guide.SearchQuanziActivity;
import com.ixrivex.android.activity.guide.SearchUserActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivity;
import com.ixrivex.android.activity.main.movie.IdolMoviesDetailActivityVarietyAll;
import com.ixrivex.android.activity.main.movie.IdolMoviesSearchActivity;
import com.ixrivex.android.activity.main.news.MainPlanStarNews;
import com.ixrivex.android.activity.main.news.v2.MainPlanStarNewsv2;
import com.ixrivex.android.activity.main.newsedit.MainPlanStarEditFragmentActivity;
import com.ixrivex.android.activity.main.quanzi.MainQuanziHuati;
import com.ixrivex.android.activity.main.quanzi.v2.CircleThemeDetailActivity;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CircleThemeSingleMessageTask;
import com.ixrivex.android.activity.main.search.IdolSearchVideosActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.IdolVideoCollectionActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideocollectionNewVideoList;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.MainFragmentMainsubscribeMain;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.Movie;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.live.idol.IdolLiveActivity;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.SubscribeDetailActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRequest;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import android.app.Activity;
import com.ixrivex.android.activity.main.dialog.MakeSureWatchLiveNotWifiDialog;
import com.ixrivex.android.apis.bean.TelevisionSublist;
import com.ixrivex.android.config.sharedpreference.IdolswitchParamSharedPreference;
import com.ixrivex.android.activity.main.tv.korea.MainFoundKoreaTVChatRoomNew;
import com.ixrivex.android.activity.main.userdownload.DownloadedDetActivity;
import com.ixrivex.android.apis.GetTvStationUrlResponse;
import com.ixrivex.android.apis.bean.Definition;
import com.ixrivex.android.apis.bean.ImgItem;
import com.ixrivex.android.util.rxdownload.bean.DownloadBean;
import com.ixrivex.android.util.rxdownload.bean.DownloadBeanVideo;
import com.ixrivex.android.util.rxdownload.manager.DownloadSharedPreference;
import com.ixrivex.android.activity.main.MainActivity;
import com.ixrivex.android.activity.main.comments.quanzi.single.QuanziCommentsSingle;
import com.ixrivex.android.activity.main.comments.social.single.SocialCommentsSingle;
import com.ixrivex.android.activity.main.glowstick.GlowStickActivity;
import com.ixrivex.android.activity.main.plan.MainFoundPlan;
import com.ixrivex.android.activity.main.plan.live.MainLiveDetail;
import com.ixrivex.android.activity.main.plandetail.MainPlanDetail;
import com.ixrivex.android.activity.main.register.IdolBindPhoneActivity;
import com.ixrivex.android.activity.main.register.IdolResetPasswordFinalActivity;
import com.ixrivex.android.activity.main.register.MainRegisterLoginActivity;
import com.ixrivex.android.activity.main.usermessage.MainIdolSystemMsgActivity;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReplyMain;
import com.ixrivex.android.activity.main.usermessage.MainNoticeFragmentInteractiveReviewMain;
import com.ixrivex.android.activity.main.weiboonline.MainFoundWeiboOnLine;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideoHomePageIdolLatestMore;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideoHomePageIdolMore;
import com.ixrivex.android.activity.maintab.fragment.homepage.video.MainFoundVideoHomePageOriginNew;
import com.ixrivex.android.activity.youzan.YouzansyncWebActivity;
import com.ixrivex.android.apis.bean.ImgItemNew;
import com.ixrivex.android.apis.bean.NotificationData;
import com.ixrivex.android.apis.bean.NotificationItem;
import com.ixrivex.android.apis.bean.weibo.WeiboPics;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;
import com.ixrivex.android.config.sharedpreference.WeiboIdolParamSharedPreference;
import com.ixrivex.android.support.transit.TransitActivity;
import android.content.ComponentName;
import android.widget.Toast;
import com.ixrivex.android.activity.main.comments.plan.single.PlanCommentsSingle;
import com.ixrivex.android.activity.main.comments.subscribe.single.SubscribeCommentsSingle;
import com.ixrivex.android.activity.main.guardian.IdolGuardianMain;
import com.ixrivex.android.activity.main.idolcard.activity.IdolCardActivity;
import com.ixrivex.android.activity.main.photo.v2.PhotoListManager;
import com.ixrivex.android.activity.main.photo.v2.StarPhotoFullActivity;
import com.ixrivex.android.activity.main.plan.activity.StarStrokeListActivity;
import com.ixrivex.android.activity.main.plandetail.photo.MainPlanDetailPhoto;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokeDetailActivity;
import com.ixrivex.android.activity.main.plandetail.v2.StarStrokePhotoAndVideoActivity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.activity.StarPhotoAlbumListActivity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.activity.StarStrokePhotoListActivity;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoAlbumJumpItem;
import com.ixrivex.android.activity.main.plandetail.v2.photo.entity.PhotoJumpItem;
import com.ixrivex.android.activity.main.plandetail.video.MainPlanDetailVideo;
import com.ixrivex.android.activity.main.profile.ModifyProfileLevel;
import com.ixrivex.android.activity.main.quanzi.MainQuanziShieldActivity;
import com.ixrivex.android.activity.main.rankdetail.activity.StarRankDetailActivity;
import com.ixrivex.android.activity.main.ranklist.DateType;
import com.ixrivex.android.activity.main.ranklist.activity.StarRankListActivity;
import com.ixrivex.android.activity.main.report.MainFoundReport;
import com.ixrivex.android.activity.main.social.idol.MainPersonalStarsocialIdolPageActivity;
import com.ixrivex.android.activity.maintab.fragment.Share2WxActivity;
import com.ixrivex.android.activity.maintab.fragment.homepage.helper.social.MediaSocialActivity;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.sensors.SensorsApi;
import com.ixrivex.android.follow.activity.FollowAddActivity;
import com.ixrivex.android.follow.activity.FollowStarActivity;
import com.ixrivex.android.follow.activity.SearchStarActivity;
import com.ixrivex.android.follow.activity.SearchStarMoreActivity;
import com.ixrivex.android.follow.entity.FollowStarEntity;
import com.ixrivex.android.gallery.PhotoSelectorActivity;
import com.ixrivex.android.util.logger.Logs;
import com.ixrivex.android.activity.card.CardDetailActivity;
import com.ixrivex.android.activity.card.ExchangeActivity;
import com.ixrivex.android.activity.main.MySupportIdolsActivity;
import com.ixrivex.android.activity.main.fanrank.IdolFanRankMain;
import com.ixrivex.android.activity.main.firework.FireWorkMainpage;
import com.ixrivex.android.activity.main.guardian.MomentActivity;
import com.ixrivex.android.activity.main.idolcard.IdolCard;
import com.ixrivex.android.activity.main.pay.MainPayActivity;
import com.ixrivex.android.activity.main.projectconfluence.MainProjectconfluenceActivity;
import com.ixrivex.android.activity.main.register.AccountListActivity;
import com.ixrivex.android.activity.main.rewardvideo.RewardVideoActivity;
import com.ixrivex.android.activity.main.setting.DeleteCheckActivity;
import com.ixrivex.android.activity.main.setting.ModifysettingActivityNotify;
import com.ixrivex.android.activity.main.sprite.activity.IdolSpriteActivity;
import com.ixrivex.android.activity.main.video.VideoFeedActivity;
import com.ixrivex.android.activity.main.vip.MainvipOpenDetail;
import com.ixrivex.android.activity.main.vip.VipCenterActivity;
import com.ixrivex.android.activity.main.wallet.MainWalletDetail;
import com.ixrivex.android.apis.bean.CheckItem;
import com.ixrivex.android.apis.bean.CurrGif;
import com.ixrivex.android.apis.loginregister.IdolAccount;
import com.ixrivex.android.apis.sensors.ReportApi;
import com.ixrivex.android.chat.ui.BlankActivity;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.SPUtils;
import java.util.HashMap;

public class JumpUtil {

    /**
     * Codes that name the screen a live or video jump starts from. Methods here take such a code
     * as a plain int from argument and put it, unchecked, into the "from" extra, so any int is
     * accepted, not only these values. The values are not in name order: the detail entry is 1,
     * the tab homepage 2, the tab live list 3, the more list 4, the plan 5, the play record 6 and
     * the hot movie 7.
     */
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_DETAIL = 1;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_HOT_MOVIE = 7;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_MORE = 4;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_PLAN = 5;
    public static final int IDOL_LIVE_FROM_VIDEO_LIVE_PLAY_RECORD = 6;
    public static final int IDOL_LIVE_FROM_VIDEO_TAB_HOMEPAGE = 2;
    public static final int IDOL_LIVE_FROM_VIDEO_TAB_LIVE = 3;
    /**
     * MAINSHEQU has the value 1, the same as IDOL_LIVE_FROM_VIDEO_LIVE_DETAIL, so an int that
     * reaches a screen cannot tell which of the two the caller meant.
     */
    public static final int MAINSHEQU = 1;

    /**
     * Tag passed to each Logger.LOG call in this class; the Logs.i calls in openBrowser and
     * jump2WalletDetail do not use it.
     */
    public final static String TAG = "JumpUtil";

    /**
     * Lazily created single object. The class declares no instance fields, so the object holds no
     * state, and every navigation method is static and can be called without it.
     */
    private static JumpUtil instance;

    /**
     * Private, so getInstance is the only way to get an object of this class.
     */
    private JumpUtil() {
        super();
    }

    /**
     * Double-checked creation. The first null test skips the class lock once an object exists. The
     * second test, inside the lock, stops two threads that both saw null from each building one.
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

    /**
     * Starts cls with no extras. FLAG_ACTIVITY_NEW_TASK lets mContext be the application Context,
     * which jump2PayAc and jump2WalletDetail pass. setFlags replaces the whole flag set, and a
     * fresh Intent has none to lose.
     */
    public static void jumpNonData(Context mContext, Class<?> cls) {
        Intent intent = new Intent(mContext, cls);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }

    /**
     * Builds and starts the intent on IdolApplication.getContext() rather than on a caller
     * Context. A non-Activity Context needs the new-task flag, which is why it is set. The from
     * code reaches TaskCenterActivity as an int under the key from.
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
        // Sends the star as a Parcelable under StarInfoListItem; putParcelable accepts null, and
        // the item then arrives as null. The overload below is identical except that it also
        // writes the from code.
        Intent intent = new Intent(mContext, IdolResignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("StarInfoListItem", mStarInfoListItem);

        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jump2ResignAc(Context mContext, StarInfoListItem mStarInfoListItem, int from) {
        // Same extras as the two-argument form plus the from int. A caller that omits from leaves
        // the key absent rather than sending 0.
        Intent intent = new Intent(mContext, IdolResignActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("StarInfoListItem", mStarInfoListItem);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jumpToPersonalCenter(Context mContext, String needGetUserId) {
        // The user id travels under userid, the same key that jumpToFansList, jumpToAllPublish and
        // jumpToMainUerPublishAll use for their screens.
        Intent i = new Intent(mContext, MainPersonalActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("userid", needGetUserId);
        mContext.startActivity(i);
    }

    public static void jumpToFansList(Context mContext, int from, int fanNumber, int followNumber,
            String userid) {
        // Opens MainPersonalUserFollowFanActivity. jumpToFollowList below builds the same intent
        // with the same four extras, so from is the value that differs between the two calls. Both
        // counts are sent as given, with no check for negative numbers.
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
        // Same screen and extras as jumpToFansList. The parameter order is also the same:
        // fanNumber comes before followNumber in the signature, although followNum is written
        // first.
        Intent i = new Intent();

        i.setClass(mContext, MainPersonalUserFollowFanActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        i.putExtra("followNum", followNumber);
        i.putExtra("fanNum", fanNumber);
        i.putExtra("userid", userid);
        mContext.startActivity(i);
    }

    public static void jumpToBigImage(Context mContext, ArrayList<String> thumbnailList,
            ArrayList<String> bigurlList, int currentIndex, boolean needUserPendantItem,
            GetUserInfoDetailResponse mGetUserInfoDetailResponse) {
        // Thumbnails and full-size URLs pair up by index, so both lists should have the same
        // length, and currentIndex picks the page shown first. The user-info response is attached
        // under needUserpendantUserInfo whether needUserPendantItem is true or false, and the
        // boolean travels separately under needUserpendant.
        Intent intent = new Intent();
        intent.setClass(mContext, ImageGallery.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        Bundle bundle = new Bundle();
        bundle.putStringArrayList("thumbnailList", thumbnailList);
        bundle.putStringArrayList("galleryurlList", bigurlList);
        bundle.putInt("currentIndex", currentIndex);
        bundle.putParcelable("needUserpendantUserInfo", mGetUserInfoDetailResponse);

        bundle.putBoolean("needUserpendant", needUserPendantItem);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jumpToBrower(Context ctx, String url) {
        // Tags the browser launch with from 1041706. The context-free overload below leaves from
        // out entirely. jumpToSocialDetailWithDataV2WithFrom and the VIP and wallet URL paths use
        // this overload, so their pages arrive with that code.
        Intent i = new Intent();
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", 1041706);
        i.putExtra("url", url);
        ctx.startActivity(i);
    }

    public static void jumpToBrower(String url) {
        // Works from code that holds no Context, because it starts through
        // IdolApplication.getContext(). Only url is set; jump2IdolUserAgreementAc relies on this
        // form.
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
        // Plain browser launch on the caller's Context: only url is set, with no from, neat or
        // idol_shop extra.
        Intent i = new Intent();
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        ctx.startActivity(i);
    }

    public static void jumpToBrowserByHttpNeat(Context ctx, String url) {
        // Same as jumpToBrowserByHttp plus the boolean neat set to true. Nothing else differs.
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
        Intent i = new Intent();
        // Same as the plain launch plus idol_shop set to true. That flag alone tells a shop page
        // launch apart from a plain one.
        i.setClass(ctx, BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("url", url);
        i.putExtra("idol_shop", true);
        ctx.startActivity(i);
    }

    public static void jump2Browser(String url, int from) {
        // Context-free browser launch where the caller picks the from code. jumpToBrower(Context,
        // String), by contrast, fixes it at 1041706.
        Intent i = new Intent();
        i.setClass(IdolApplication.getContext(), BrowserActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.putExtra("from", from);
        i.putExtra("url", url);
        IdolApplication.getContext().startActivity(i);

    }

    public static void jumpToAllPublish(Context mContext, String userId, boolean mIsMaster) {
        // Opens MainUserPublishAllActivity with the user id and mIsMaster under userMaster.
        // jumpToMainUerPublishAll opens the same screen but sends defaultPager instead of
        // userMaster.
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
        // Uses the caller's Context. jumpToModifysetting builds the same intent, with the same
        // from key, on the application Context.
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
        // The flag is set before the class, and the class after the extras. Intent setters do not
        // depend on each other, so this order gives the same intent as setting the class first.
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
        // The from code goes under from; no star is passed, so the sign rank screen gets only the
        // entry code.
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
        // Opens VideoDetailActivity by id with no from extra. jumpToIdolLiveNew uses this form for
        // playback lives (status 3), and jump2CircleThemeDetailActivity uses it for circle
        // messages that carry a video.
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
        // Same as the two-argument form plus the int from. Leaving from out, as the shorter form
        // does, leaves the key absent.
        intent.setClass(_context, VideoDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", _id);
        intent.putExtra("from", mFrom);
        _context.startActivity(intent);
    }

    public static void jumpToMyVideoManager(Context mContext, int from) {
        // The from argument is stored under the key page, not from, so MyVideoActivity receives it
        // as page.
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
        Intent intent = new Intent();
        // Reads getSid() and getName() from mStarInfoListItem before anything starts, so a null
        // item throws NullPointerException and nothing opens.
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
        // Delegates with starId 0. The next overload writes starid only for positive values, so
        // this path sends no starid extra.
        JumpUtil.jumpToIdolLiveAc(mContext, 0, videoIdDirection);
    }

    /**
     * videoIdDirection[0] is read unconditionally as the live id, so at least one string must be
     * passed. An empty varargs call throws ArrayIndexOutOfBoundsException at the payLiveId put.
     */
    public static void jumpToIdolLiveAc(Context mContext, int starId, String... videoIdDirection) {
        Intent intent = new Intent();
        // Orientation choice by case-insensitive match. (id, "PORTRAIT") opens
        // IdolLivePortraitActivity. (id, "landscape"), (id, ""), (id, null), (id, "square") and a
        // bare (id) all open IdolLiveLandscapeActivity. The landscape test puts the constant
        // first, so a null second element does not throw.
        if (videoIdDirection.length > 1) {
            if ("landscape".equalsIgnoreCase(videoIdDirection[1])) {// 横屏
                intent.setClass(mContext, IdolLiveLandscapeActivity.class);
            } else if (!TextUtils.isEmpty(videoIdDirection[1])
                    && videoIdDirection[1].equalsIgnoreCase("portrait")) {// 竖屏
                intent.setClass(mContext, IdolLivePortraitActivity.class);
            } else {// 默认横屏
                intent.setClass(mContext, IdolLiveLandscapeActivity.class);
            }
        } else {// 默认横屏
            intent.setClass(mContext, IdolLiveLandscapeActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("payLiveId", videoIdDirection[0]);

        // A starId of 0 or below leaves the starid extra out instead of sending a non-positive id.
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
        // Same selection as the overload above, plus the entry code under from. Example: (ctx, 12,
        // 3, "a1", "portrait") opens IdolLivePortraitActivity with payLiveId "a1", starid 12 and
        // from 3; (ctx, 0, 3, "a1") opens the landscape screen with no starid. jumpToIdolLiveNew
        // calls this form with the live's _id and getOrientation().
        Intent intent = new Intent();
        if (videoIdDirection.length > 1) {
            if ("landscape".equalsIgnoreCase(videoIdDirection[1])) {// 横屏
                intent.setClass(mContext, IdolLiveLandscapeActivity.class);
            } else if (!TextUtils.isEmpty(videoIdDirection[1])
                    && videoIdDirection[1].equalsIgnoreCase("portrait")) {// 竖屏
                intent.setClass(mContext, IdolLivePortraitActivity.class);
            } else {// 默认横屏
                intent.setClass(mContext, IdolLiveLandscapeActivity.class);
            }

        } else {// 默认横屏
            intent.setClass(mContext, IdolLiveLandscapeActivity.class);
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        intent.putExtra("payLiveId", videoIdDirection[0]);

        if (starId > 0) {
            intent.putExtra("starid", starId);
        }
        // Unlike starid, from is written even when it is 0 or negative.
        intent.putExtra("from", from);
        mContext.startActivity(intent);
    }

    public static void jumpToMainFoundsocialDetailWithData(Context context,
            MainFoundsocialDetailItem item, boolean mForceComment) {
        // Logs and forwards unchanged to jumpToSocialDetailWithDataV2 with the same three
        // arguments; all the work is there.
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetailWithData ==");
        JumpUtil.jumpToSocialDetailWithDataV2(context, item, mForceComment);
    }

    public static void jumpToSocialDetailWithDataV2(Context context,
            MainFoundsocialDetailItem item, boolean mForceComment) {
        // Passes the whole feed item under item, with mForceComment under forceJumpcomment. The
        // next overload sends only ids, a type and the star instead of a ready item.
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, MainFoundsocialDetailv2.class);
        Bundle b = new Bundle();
        b.putParcelable("item", item);
        b.putBoolean("forceJumpcomment", mForceComment);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    public static void jumpToSocialDetailWithDataV2(Context context, int starid,
            StarInfoListItem mStarInfoListItem, String _id, String type, boolean mForceComment) {
        // Builds and starts on the application Context. starid, messageid and type identify the
        // message, and the star item rides along as starInfoListItem.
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
        // Logs the arguments, then hands off to IdolUtil.jumpToMainFoundsocialDetail, which does
        // the navigation with the same context, star id, message id and type.
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail ==");
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail starid==" + starid);
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail _id==" + _id);
        Logger.LOG(TAG, ">>>>>++++++jumpToMainFoundsocialDetail type==" + type);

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
        // from == 2 handles only ad items (item type 43) and then returns. For that source a
        // non-ad item opens nothing, and the click statistics at the end are not reported. Any
        // other from value runs the full dispatch below and then the statistics.
        if (from == 2) {
            // Item type 43 is the ad type, per the comment on the same test in the else branch.
            // Its links come from getData_common().
            if (mMainFoundsocialDetailItem.getItemType() == 43) {
                IdolFeedCommon _data_common = mMainFoundsocialDetailItem.getData_common();
                // 有外部入口或者有app地址，跳到app(外部入口优先级高于app)
                if (_data_common != null && _data_common.getPackage_name() != null
                        && !TextUtils.isEmpty(_data_common.getPackage_name())) {// 端外

                    // With a non-empty package name, the choice goes in this order. If
                    // IdolUtil.initPackage accepts the package, app_url opens with a VIEW intent.
                    // Otherwise, if browser equals "app" ignoring case, url opens with VIEW. In
                    // every other case url opens in BrowserActivity.
                    if (IdolUtil.initPackage(_data_common.getPackage_name())) {

                        Intent intent = new Intent();
                        // A VIEW intent with only data lets the system choose the app that handles
                        // the URL's scheme. If no app handles it, startActivity throws
                        // ActivityNotFoundException, and this method has no catch around it.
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
                        // jumpToBrower(Context, String) tags this in-app launch with from 1041706.
                        jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                    }

                } else if (_data_common != null && _data_common.getBrowser() != null
                        && _data_common.getBrowser().equalsIgnoreCase("app")) {// 跳转app

                    // No package name, but browser is "app": url opens through a system VIEW
                    // intent rather than the in-app browser.
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri content_url = Uri.parse(_data_common.getUrl());
                    intent.setData(content_url);

                    IdolApplication.getContext().startActivity(intent);

                } else if (_data_common != null) {// 跳转浏览器
                    // No package name and no "app" browser: url opens in BrowserActivity. A null
                    // data_common fails all three tests, so nothing opens.
                    jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                }
            }
            // Returns before the statistics block, so clicks from source 2 are not counted by this
            // method.
            return;
        } else {
            // Same ad handling as the from == 2 branch above: package first, then the "app"
            // browser value, then the in-app browser.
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

                } else if (_data_common != null) {// 跳转浏览器
                    jumpToBrower(IdolApplication.getContext(), _data_common.getUrl());
                }
            } else {
                // weibo_switch 1 opens the in-app social detail with forceJumpcomment false. Any
                // other value opens the item's weibo link in BrowserActivity.
                if (mMainFoundsocialDetailItem.getWeibo_switch() == 1) {
                    JumpUtil.jumpToMainFoundsocialDetailWithData(IdolApplication.getContext(),
                            mMainFoundsocialDetailItem, false);
                } else {// 走浏览器跳转
                    String url = null;
                    // Each item type keeps its link in a different payload. Types 0 and 2 share
                    // data_weibo_new, and type 6 uses the profile URL of the followed account.
                    // Type 4 leaves url null when its payload is missing. Types outside 0 to 10
                    // also leave url null, and that null still reaches the browser launch. The
                    // other types read their payload without a null check, so a missing payload
                    // throws NullPointerException.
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
                            // Type 4 is the one case that checks its payload first; a null top
                            // item becomes a null url instead of an exception.
                            Weibo data_weibo_top = mMainFoundsocialDetailItem.getData_weibo_top();
                            if (data_weibo_top == null) {
                                url = null;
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
                    // Opens the chosen url with from 1041706 through the Context overload of
                    // jumpToBrower.
                    JumpUtil.jumpToBrower(IdolApplication.getContext(), url);
                }

            }
        }

        // Runs after navigation for every from other than 2. Ads go to sociaCommonItemClick, other
        // items to sociaItemClick, and both get the item's star and the from code.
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
        // Defaults the ad flag to 1 and forwards to the four-argument form. That form passes a
        // null vid through the (vid, showAdPre) overload to the full method, with null times and
        // no movie response.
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
        // Forwards with a null vid, so the next-but-one overload takes its no-vid branch and calls
        // the full method with vid, play_start, play_end and the response all null.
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
        // A vid of null, "" or any casing of "null" counts as absent. Both branches call the full
        // overload, and only whether vid is passed or replaced by null differs. Example: "NULL"
        // gives a null vid, while "abc" ends up as the qqvid extra "abc".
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
        // Same vid test as the overload above, with the caller's showAdPre in place of the default
        // 1.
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

        // Builds the player bundle. Optional strings are added only when they pass the non-null,
        // non-empty, not-"null" test, so IdolPlayerActivity sees a missing key rather than an
        // empty one. videoUrl and videoName are written as given, nulls included.
        Intent intent = new Intent();
        intent.setClass(mContext, IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        if (showAdPre == 1) {
            bundle.putBoolean("showAdPre", true);
        } else {
            bundle.putBoolean("showAdPre", false);
        }
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        bundle.putBoolean("showAdPre", false);

        // The movie response does not go into the bundle. It is written to
        // IdolLargeDataTransferSharePreference before the launch. A null response skips the write,
        // so whatever an earlier call stored stays in place.
        if (mGetHotMoviesDetailResponse != null) {
            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(
                    IdolApplication.getContext(), mGetHotMoviesDetailResponse);
        }

        // qqvid is the only vid key this method writes. The sohuvid key is set by the episode
        // routing in jumpToIdolMoviesDetailEpisode.
        if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {// 如果vid存在
            Logger.LOG(TAG, ">>>>>>++++++qqvid != null>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
            bundle.putString("qqvid", qqvid);
        }

        // play_start and play_end are stored as text exactly as given. Nothing here parses them or
        // checks that the start comes before the end; each is written or left out on its own.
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
        // Extras from the bundle are merged into the intent just before the launch, so no later
        // put can be missed.
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public static void jumpToIdolImageGallery(Context mContext,
            ArrayList<String> authorName_URL_List, ArrayList<String> galleryurlList, int currentIndex) {
        // Opens ImageGallery with author names and full-size URLs but no thumbnail list. The two
        // lists pair up by index, and currentIndex is sent unchecked.
        Intent i = new Intent();
        i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        i.setClass(mContext, ImageGallery.class);
        i.putStringArrayListExtra("authorNameList", authorName_URL_List);
        i.putStringArrayListExtra("galleryurlList", galleryurlList);
        i.putExtra("currentIndex", currentIndex);
        mContext.startActivity(i);
    }

    public static void jumpToIdolLiveNew(Context mContext, IdolLive mIdolLive) {
        Logger.LOG(TAG, ">>>>>>======+++++++++++++++jumpToIdolLiveNew>>>>>>>>>>");
        // Chains to the from overload with from 0, which passes starid 0 to the four-argument
        // method where the dispatch happens.
        JumpUtil.jumpToIdolLiveNew(mContext, mIdolLive, 0);
    }

    public static void jumpToIdolLiveNew(Context mContext, IdolLive mIdolLive, int from) {
        Logger.LOG(TAG, ">>>>>>======+++++++++++++++jumpToIdolLiveNew>>>>>>>>>>");
        // starid 0 here means jumpToIdolLiveAc will not add a starid extra to any live screen this
        // dispatch opens.
        JumpUtil.jumpToIdolLiveNew(mContext, mIdolLive, 0, from);
    }

    //====================================================================================
    public static void jumpToIdolLiveNew(Context context, IdolLive idolLive, final int starid, final int from) {
        Logger.LOG(TAG, ">>>>>>======+++++++++++++++jumpToIdolLiveNew>>>>>>>>>>");
        // Dispatch order: a usable live_stream selects the status handling below. Failing that, a
        // usable page_url opens BrowserActivity. Failing both, the same status handling runs
        // again. Usable means non-null, non-empty and not any casing of "null". A null idolLive
        // only logs.
        if (idolLive != null) {
            Logger.LOG(TAG, ">>>>>>++++++idolLive != null>>>>>>>>>>");
            Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
            Logger.LOG(TAG, ">>>>>>++++++idolLive.getLive_stream ==" + idolLive.getLive_stream());
            Logger.LOG(TAG, ">>>>>>++++++idolLive.getPage_url ==" + idolLive.getPage_url());
            Logger.LOG(TAG, ">>>>>>++++++starid ==" + starid);
            Logger.LOG(TAG, ">>>>>>++++++from ==" + from);
            // Example: live_stream "rtmp-x" with live_status 1 takes this branch; live_stream
            // "null" with page_url "p" opens the page instead; live_stream "" with page_url ""
            // falls to the repeated status handling at the end.
            if (idolLive != null && idolLive.getLive_stream() != null && !idolLive.getLive_stream().equalsIgnoreCase("") && !idolLive.getLive_stream().equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++idolLive.getLive_stream ==" + idolLive.getLive_stream());
                // Status 2 (trailer, per the log text). An expired trailer (expire 1) only shows
                // the expiry toast. Otherwise a usable _id opens jumpToIdolLiveAc with the live's
                // orientation. No ownership check is made for this status.
                if (idolLive != null && idolLive.getLive_status() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                    if (idolLive.getExpire() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_expire_tip));
                    } else {
                        // Paid and free trailers take the same path; only the logged text differs.
                        // An unusable _id opens nothing in either case.
                        if (idolLive.getIs_pay() == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                            if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                            if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 5) {
                    //准备中
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                    // Status 5 (preparing), handled the same way as 1 and 4 below. With a usable
                    // _id, a live whose author id equals the logged-in user id from
                    // UserParamSharedPreference, ignoring case, opens IdolLiveActivity with the
                    // whole IdolLive. Anyone else goes through jumpToIdolLiveAc. Example: author
                    // id "u42" with stored user id "U42" opens IdolLiveActivity.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            // A null author or author id fails this test, so such a live opens
                            // through jumpToIdolLiveAc even for its own author.
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        // Free lives in this status get the same owner test and targets as paid
                        // ones; only the log text changes.
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                    // Status 1 (on air): same usable-_id requirement, owner test and two targets
                    // as status 5, for paid and free lives alike.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 4) {
                    //直播结束
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                    // Status 4 (ended): same owner test and targets as statuses 5 and 1, so an
                    // ended live still opens a live screen rather than a video page.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 3) {
                    //直播回放    回放就是视频
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                    // Status 3 (playback) checks videoid, not _id, and opens VideoDetailActivity
                    // through jumpToNewVideoDetaiAc without a from code. An unusable videoid only
                    // logs.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else {
                    // A live_status outside 1 to 5 opens nothing; only the error line is logged.
                    Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
                }
            } else if (idolLive != null && idolLive.getPage_url() != null && !idolLive.getPage_url().equalsIgnoreCase("") && !idolLive.getPage_url().equalsIgnoreCase("null")) {
                // Reached only when live_stream is unusable: page_url opens in BrowserActivity
                // with no from extra, and live_status is not looked at.
                Logger.LOG(TAG, ">>>>>>++++++idolLive.getPage_url ==" + idolLive.getPage_url());
                Intent intent = new Intent();
                intent.setClass(context, BrowserActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", idolLive.getPage_url());
                context.startActivity(intent);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++idolLive error>>>>>>");
                // Neither live_stream nor page_url is usable. The status handling below repeats
                // the live_stream branch step for step, so statuses 1 to 5 still open the same
                // screens by the same rules.
                if (idolLive != null && idolLive.getLive_status() == 2) {
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_TRAILER>>>>>>");
                    if (idolLive.getExpire() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++expire == IdolLive.IDOL_LIVE_EXPIRE>>>");
                        // Expired trailers get the same toast here as in the live_stream branch.
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_live_new_data_live_expire_tip));
                    } else {
                        if (idolLive.getIs_pay() == 1) {
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                            if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                            if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                                Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                            }
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 5) {
                    //准备中
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_CONNECTING>>>>>>");
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            // Same author-equals-current-user test as in the live_stream branch;
                            // it reads the user id from UserParamSharedPreference through the
                            // application Context.
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 1) {
                    //在线
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_ON>>>>>>");
                    // On air without a stream: same owner test and targets as the live_stream
                    // branch.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 4) {
                    //直播结束
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_END>>>>>>");
                    // Ended without a stream: same owner test and targets as the live_stream
                    // branch.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.get_id() != null && !idolLive.get_id().equalsIgnoreCase("") && !idolLive.get_id().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.get_id());
                            if (idolLive != null && idolLive.getAuthor() != null && idolLive.getAuthor().get_id() != null && idolLive.getAuthor().get_id().equalsIgnoreCase(UserParamSharedPreference.getInstance().getUserId(IdolApplication.getContext()))) {
                                jumpToIdolLiveAcNew(context, idolLive);
                            } else {
                                jumpToIdolLiveAc(context, starid, from, idolLive.get_id(), idolLive.getOrientation());
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else if (idolLive != null && idolLive.getLive_status() == 3) {
                    //直播回放    回放就是视频
                    Logger.LOG(TAG, ">>>>>>++++++live_status IdolLive.IDOL_LIVE_TYPE_PLAYBACK>>>>>>");
                    // Playback without a stream: still routed by videoid to VideoDetailActivity.
                    if (idolLive.getIs_pay() == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_PAY>>>>>>");
                        if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++is_pay == IdolLive.IDOL_LIVE_TYPE_FREE>>>>>>");
                        if (idolLive != null && idolLive.getVideoid() != null && !idolLive.getVideoid().equalsIgnoreCase("") && !idolLive.getVideoid().equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++_id != null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++_id ==" + idolLive.getVideoid());
                            jumpToNewVideoDetaiAc(context, idolLive.getVideoid());
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++_id !== null>>>>>>");
                        }
                    }
                } else {
                    // Unknown status on this path also opens nothing.
                    Logger.LOG(TAG, ">>>>>>++++++live_status error>>>>>>");
                }
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++idolLive == null>>>>>>>>>>");
        }
    }

    public static void jumpToIdolLiveAcNew(Context context, String messageid, String rtmpUrl, int chatroom_total) {
        // Opens IdolLiveActivity from separate fields instead of an IdolLive parcel: messageid,
        // the rtmp stream address under rtmp, and the chat room total.
        Intent intent = new Intent();
        intent.setClass(context, IdolLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("messageid", messageid);
        intent.putExtra("rtmp", rtmpUrl);
        intent.putExtra("chatroom_total", chatroom_total);
        context.startActivity(intent);
    }

    public static void jumpToIdolLiveAcNew(Context context, IdolLive idolLive) {
        // Parcel form that jumpToIdolLiveNew uses when the viewer is the live's author. The yugao
        // key is not set.
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolLive", idolLive);
        Intent intent = new Intent();
        intent.setClass(context, IdolLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToIdolLiveAcNew(Context context, IdolLive idolLive, boolean yugao) {
        // Same as the parcel form plus the yugao boolean; the two-argument form leaves that key
        // absent.
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolLive", idolLive);
        bundle.putBoolean("yugao", yugao);
        Intent intent = new Intent();
        intent.setClass(context, IdolLiveActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToVideoCollectionAc(Context context, String videoCollectionId, String title, int starid) {
        // addFlags is used here instead of setFlags; on a fresh Intent both end with only
        // FLAG_ACTIVITY_NEW_TASK set.
        Intent intent = new Intent();
        intent.setClass(context, MainFoundVideocollectionNewVideoList.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("videoCollectionId", videoCollectionId);
        bundle.putString("title", title);
        bundle.putInt("starid", starid);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToVideoCollectionAllAc(Context context, int starid, StarInfoListItem starInfoListItem, String pageTag) {
        // starid and pageTag are sent next to the whole starInfoListItem parcel, each under its
        // own key.
        Intent intent = new Intent();
        intent.setClass(context, IdolVideoCollectionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        bundle.putString("pageTag", pageTag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToSearchAc(Context context, int searchtag, String key, int pre_page) {
        // searchtag picks the class: 0 SearchActivity; 1 IdolSearchVideosActivity with
        // isVideoSearch true; 2 IdolMoviesSearchActivity; 3 SearchIdolActivity with from 1; 4
        // SearchUserActivity; 5 IdolSearchVideosActivity with isVideoSearch false; 6
        // SearchQuanziActivity. Any other tag sets no class, so the intent holds only extras and
        // the flag when it is started.
        Intent intent = new Intent();
        if (searchtag == 0) {
            intent.setClass(context, SearchActivity.class);
        } else if (searchtag == 1) {
            intent.setClass(context, IdolSearchVideosActivity.class);
            intent.putExtra("isVideoSearch", true);
        } else if (searchtag == 2) {
            intent.setClass(context, IdolMoviesSearchActivity.class);
        } else if (searchtag == 3) {
            intent.setClass(context, SearchIdolActivity.class);
            intent.putExtra("from", 1);
        } else if (searchtag == 4) {
            intent.setClass(context, SearchUserActivity.class);
        } else if (searchtag == 5) {
            intent.setClass(context, IdolSearchVideosActivity.class);
            intent.putExtra("isVideoSearch", false);
        } else if (searchtag == 6) {
            intent.setClass(context, SearchQuanziActivity.class);
        }
        // key and pre_page are written for every tag, after the per-tag extras.
        intent.putExtra("key", key);
        intent.putExtra("pre_page", pre_page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jumpToSearchIdol(Context context, String keyWord, String searchType, int pre_page) {
        // keyWord goes under key; from is left out, unlike the five-argument overload below.
        Intent intent = new Intent();
        intent.putExtra("key", keyWord);
        intent.putExtra("searchType", searchType);
        intent.putExtra("pre_page", pre_page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, SearchIdolActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToSearchIdol(Context context, String keyWord, String searchType, int from, int pre_page) {
        // Same as the four-argument form plus from. The key names match, so the screen reads the
        // same key and pre_page either way.
        Intent intent = new Intent();
        intent.putExtra("key", keyWord);
        intent.putExtra("searchType", searchType);
        intent.putExtra("from", from);
        intent.putExtra("pre_page", pre_page);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, SearchIdolActivity.class);
        context.startActivity(intent);
    }

    public static void jumpToMovieDetalAc(Context context, String collectionId) {
        // Opens IdolMoviesDetailActivity by collection id alone. The next overload adds subId, and
        // the Movie overload further down opens IdolMoviesDetailActivityVarietyAll instead.
        Intent intent = new Intent();
        intent.setClass(context, IdolMoviesDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("collectionId", collectionId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMovieDetalAc(Context context, String collectionId, String subId) {
        // Adds subId next to collectionId; a null subId is stored as a null string.
        Intent intent = new Intent();
        intent.setClass(context, IdolMoviesDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("collectionId", collectionId);
        bundle.putString("subId", subId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNews(Context context, int starid, String messageid) {
        // Fixes from at 10005; otherwise identical to the overload below, which takes the from
        // code as an argument.
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNewsv2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("messageid", messageid);
        bundle.putInt("from", 10005);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNews(Context context, int starid, String messageid, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNewsv2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("messageid", messageid);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNewsWithDetail(Context context, int starid, String messageid, StarPlanNews starPlanNews, int from) {
        // Forwards unchanged to the V2 method.
        jumpToMainPlanStarNewsWithDetailV2(context, starid, messageid, starPlanNews, from);
    }

    public static void jumpToMainPlanStarNewsWithDetailV2(Context context, int starid, String messageid, StarPlanNews starPlanNews, int from) {
        // The news object rides as a Parcelable under starPlanNewsDetailResponse, next to starid,
        // messageid and from.
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNewsv2.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("messageid", messageid);
        bundle.putParcelable("starPlanNewsDetailResponse", starPlanNews);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainPlanStarNewswithFrom(Context context, int starid, String _id, int from) {
        // Targets MainPlanStarNews, not the v2 screen the methods above open, and sends the
        // message id under _id instead of messageid.
        Intent intent = new Intent();
        intent.setClass(context, MainPlanStarNews.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("_id", _id);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainQuanziHuatiDetailBySreach(Context context, String qzid, String messageId) {
        // Fetches the single circle message asynchronously, then navigates from the success
        // callback with from 17008 and post_pre_page 8; the protocol variant below uses 4. A null
        // response or message, or a request error, opens nothing and shows nothing.
        CircleThemeSingleMessageTask cirmessageTask = new CircleThemeSingleMessageTask();
        cirmessageTask.getSingleMessage(qzid, messageId, new CircleThemeSingleMessageCallback() {

            @Override
            public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
                if (quanziGetHuatiMessageSingleResponse != null && quanziGetHuatiMessageSingleResponse.message_single != null) {
                    // Navigates on the application Context, with the circle taken from the message
                    // itself through getQuanzi(); the five-argument form then defaults needCircle
                    // to true.
                    jump2CircleThemeDetailActivity(IdolApplication.getContext(), quanziGetHuatiMessageSingleResponse.message_single.getQuanzi(), quanziGetHuatiMessageSingleResponse.message_single, 17008, 8);
                }
            }

            @Override
            public void requestSingeMessageError() {
            }
        });
    }

    public static void jumpToMainQuanziHuatiDetailByProtocol(Context context, String qzid, String messageId) {
        // Same fetch as the search variant, differing only in post_pre_page 4 instead of 8.
        CircleThemeSingleMessageTask cirmessageTask = new CircleThemeSingleMessageTask();
        cirmessageTask.getSingleMessage(qzid, messageId, new CircleThemeSingleMessageCallback() {

            @Override
            public void requestSingeMessageSuccess(QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
                if (quanziGetHuatiMessageSingleResponse != null && quanziGetHuatiMessageSingleResponse.message_single != null) {
                    // The routing in jump2CircleThemeDetailActivity still applies, so a fetched
                    // message with a video opens the video page rather than the theme detail.
                    jump2CircleThemeDetailActivity(IdolApplication.getContext(), quanziGetHuatiMessageSingleResponse.message_single.getQuanzi(), quanziGetHuatiMessageSingleResponse.message_single, 17008, 4);
                }
            }

            @Override
            public void requestSingeMessageError() {
            }
        });
    }

    /**
     * Login state 1 counts as logged in. Any other value calls IdolUtil.jumpTouserLogin(8), and
     * the editor does not open.
     */
    public static void jumpToMainPlanStarEdit(Context context, int starid) {
        /*判断用户是否为游客身份*/
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) == 1) {
            Intent intent = new Intent();
            intent.setClass(context, MainPlanStarEditFragmentActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin(8);
        }
    }

    public static void jumpToMainQuanziHuati(Context context, String qzid) {
        // Fixes from at 18001 and passes the circle by id. The overload below passes the full
        // QuanziNew parcel with the same from.
        Intent intent = new Intent();
        intent.setClass(context, MainQuanziHuati.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("qzid", qzid);
        bundle.putInt("from", 18001);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainQuanziHuati(Context context, QuanziNew quanziNew) {
        // The parcel travels under quanziNew; qzid is not written, so the screen gets the circle
        // only through the parcel.
        Intent intent = new Intent();
        intent.setClass(context, MainQuanziHuati.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("quanziNew", quanziNew);
        bundle.putInt("from", 18001);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jumpToMainQuanziHuatiDetail(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page) {
        // Defaults needCircle to true and forwards to jump2CircleThemeDetailActivity, where the
        // routing happens.
        jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, from, post_pre_page, true);
    }

    public static void jumpToMainQuanziHuatiDetail(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page, boolean needCircle) {
        // Passes the caller's needCircle straight through to the routing method.
        jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, from, post_pre_page, needCircle);
    }

    public static void jump2CircleThemeDetailActivity(String qzid, String messageId, int from, int post_pre_page) {
        // Id-only launch on the application Context with needCircle fixed at true. Unlike the
        // parcel version it makes no is_activity, video or publishing checks.
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), CircleThemeDetailActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        bundle.putString("qzid", qzid);
        bundle.putString("messageId", messageId);
        bundle.putInt("post_pre_page", post_pre_page);
        bundle.putBoolean("needCircle", true);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2CircleThemeDetailActivity(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page) {
        // Defaults needCircle to true.
        jump2CircleThemeDetailActivity(context, quanziNew, quanziHuatiMessage, from, post_pre_page, true);
    }

    public static void jump2CircleThemeDetailActivity(Context context, QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, int from, int post_pre_page, boolean needCircle) {
        // Routing. A message with is_activity 1 opens CircleThemeDetailActivity directly.
        // Otherwise a message carrying a usable video _id opens VideoDetailActivity, a message
        // whose _id is "-14014" shows the on-publish toast, and any other message opens
        // CircleThemeDetailActivity. Both theme-detail launches need quanziNew and the message
        // non-null, and a null message opens nothing.
        if (quanziHuatiMessage != null && quanziHuatiMessage.getIs_activity() == 1) {
            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getIs_activity ==1>>>>>");
            if (quanziNew != null && quanziHuatiMessage != null) {
                Intent intent = new Intent();
                intent.setClass(context, CircleThemeDetailActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                // The circle and message ids are sent as plain strings and again inside the two
                // parcels.
                bundle.putInt("from", from);
                bundle.putString("qzid", quanziNew.get_id());
                bundle.putString("messageId", quanziHuatiMessage.get_id());
                bundle.putParcelable("quanziNew", quanziNew);
                bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
                bundle.putInt("post_pre_page", post_pre_page);
                bundle.putBoolean("needCircle", needCircle);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        } else {
            Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.getIs_activity !=1>>>>>");
            if (quanziHuatiMessage != null) {
                StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();
                // Usable means non-null, not empty and not any casing of "null"; a video with _id
                // "null" falls to the topic handling.
                if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++video - 视频类型结构>>>>>>");
                    jumpToNewVideoDetaiAc(context, video.get_id());
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++video - 话题类型结构>>>>>>");
                    /*判断上传的状态*/
                    if (quanziHuatiMessage != null && quanziHuatiMessage.get_id() != null && quanziHuatiMessage.get_id().equalsIgnoreCase("-14014")) {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.get_id == -14014>>>>>>");
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_on_publish));
                    } else /*其它类型*/
                    {
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage.get_id != -14014>>>>>>");
                        Logger.LOG(TAG, ">>>>>>++++++quanziNew==" + quanziNew);
                        Logger.LOG(TAG, ">>>>>>++++++quanziHuatiMessage==" + quanziHuatiMessage);
                        if (quanziNew != null && quanziHuatiMessage != null) {
                            Intent intent = new Intent();
                            intent.setClass(context, CircleThemeDetailActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", from);
                            bundle.putString("qzid", quanziNew.get_id());
                            bundle.putString("messageId", quanziHuatiMessage.get_id());
                            bundle.putParcelable("quanziNew", quanziNew);
                            bundle.putParcelable("quanziHuatiMessage", quanziHuatiMessage);
                            bundle.putInt("post_pre_page", post_pre_page);
                            bundle.putBoolean("needCircle", needCircle);
                            intent.putExtras(bundle);
                            context.startActivity(intent);
                        }
                    }
                }
            }
        }
    }

    public static void jumpToMovieDetalAc(Context context, Movie movie) {
        // Needs a cover: a null movie or one without a cover opens nothing. middle_pic is read for
        // the log. from is fixed at 10040, and the collection id travels as tv_collection_id
        // beside the whole Movie parcel.
        if (movie != null && movie.getCover() != null) {
            String coverUrl = movie.getCover().getMiddle_pic();
            Logger.LOG(TAG, ">>>>++++++++coverUrl==" + coverUrl);
            Intent intent = new Intent();
            intent.setClass(context, IdolMoviesDetailActivityVarietyAll.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("copyright", movie.getCopyright());
            bundle.putInt("type", movie.getType());
            bundle.putInt("from", 10040);
            bundle.putString("tv_collection_id", movie.get_id());
            bundle.putParcelable("getHotMoviesDetailResponse", movie);
            bundle.putString("transfer_url", movie.getTransfer_url());
            bundle.putString("transfer_logo", movie.getTransfer_logo());
            bundle.putString("transfer_name", movie.getTransfer_name());
            intent.putExtras(bundle);
            context.startActivity(intent);
        }
    }

    public static void jumpToMainUerPublishAll(Context context, String userid, int defaultPager) {
        // defaultPager goes to MainUserPublishAllActivity; jumpToAllPublish opens the same screen
        // with userMaster instead.
        Intent intent = new Intent();
        intent.setClass(context, MainUserPublishAllActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("userid", userid);
        intent.putExtra("defaultPager", defaultPager);
        context.startActivity(intent);
    }

    public static void jumpToMainsubscribe(Context context, String _id) {
        Intent intent = new Intent();
        // Builds and starts on the application Context, with _id in the bundle.
        intent.setClass(IdolApplication.getContext(), MainFragmentMainsubscribeMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("_id", _id);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToMainsubscribeDetail(Context context, IdolsubscribeDetail idolsubscribeDetail, int from) {
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail idolsubscribeDetail==" + idolsubscribeDetail);
        // Chain: this form uses forceJump false, the next adds forceJumpcomment false, and the
        // five-argument form does the routing.
        jumpToMainsubscribeDetail(context, idolsubscribeDetail, false, from);
    }

    public static void jumpToMainsubscribeDetail(Context context, IdolsubscribeDetail idolsubscribeDetail, boolean forceJump, int from) {
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail idolsubscribeDetail==" + idolsubscribeDetail);
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail forceJump==" + forceJump);
        // Forwards with isForceJumpComment false.
        jumpToMainsubscribeDetail(context, idolsubscribeDetail, forceJump, false, from);
    }

    public static void jumpToMainsubscribeDetail(Context context, IdolsubscribeDetail idolsubscribeDetail, boolean isForceJump, boolean isForceJumpComment, int screenFrom) {
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail idolsubscribeDetail==" + idolsubscribeDetail);
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail forceJump==" + isForceJump);
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail forceJumpcomment==" + isForceJumpComment);
        // 判断是否有网络
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            if (idolsubscribeDetail != null && idolsubscribeDetail.get_id() != null) {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail !=null>>>>>>");
                String subscribe_id = idolsubscribeDetail.getThemeid();
                String subscribe_detail_id = idolsubscribeDetail.get_id();
                String detail_text = idolsubscribeDetail.getText();
                int detail_com_num = idolsubscribeDetail.getComment_num();
                int detail_zan_num = idolsubscribeDetail.getZan_num();
                int isattituded = idolsubscribeDetail.getIsattituded();
                String detail_from = idolsubscribeDetail.getSource();
                ImgItemwithId[] imgItemwithIdArr = idolsubscribeDetail.getImages();
                StarPlanVideoDetailResponse videoItemwithId = idolsubscribeDetail.getVideo();
                Idolsubscribe idolsubscribe = idolsubscribeDetail.getTheme();
                // jump_type and url_page drive the routing below, and screenFrom is passed on to
                // whichever screen opens.
                int jump_type = idolsubscribeDetail.getJump_type();
                String url_page = idolsubscribeDetail.getUrl_page();
                String detail_time = idolsubscribeDetail.getPublic_time();
                int itemType = idolsubscribeDetail.getItemType();
                Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_id ==" + subscribe_id);
                Logger.LOG(TAG, ">>>>>>++++++++++++subscribe_detail_id ==" + subscribe_detail_id);
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_text ==" + detail_text);
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_com_num ==" + detail_com_num);
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_zan_num ==" + detail_zan_num);
                Logger.LOG(TAG, ">>>>>>++++++++++++isattituded ==" + isattituded);
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_from ==" + detail_from);
                Logger.LOG(TAG, ">>>>>>++++++++++++imgItemwithIdArr ==" + imgItemwithIdArr);
                Logger.LOG(TAG, ">>>>>>++++++++++++videoItemwithId ==" + videoItemwithId);
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
                Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
                Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
                Logger.LOG(TAG, ">>>>>>++++++++++++detail_time ==" + detail_time);
                Logger.LOG(TAG, ">>>>>>++++++++++++itemType ==" + itemType);
                // isForceJump ignores jump_type and opens SubscribeDetailActivity.
                if (isForceJump) {
                    Logger.LOG(TAG, ">>>>>>++++++++++++forceJump == true>>>>>>");
                    jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
                } else {
                    Logger.LOG(TAG, ">>>>>>++++++++++++forceJump == false>>>>>>");
                    // jump_type 0 and 2 open SubscribeDetailActivity. 1 opens url_page in
                    // BrowserActivity with from 1041704, or shows the enter-detail tip toast if
                    // url_page is unusable. Other values only log. Example: jump_type 1 with
                    // url_page "null" gives the toast.
                    if (jump_type == 0) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==" + jump_type);
                        jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
                    } else if (jump_type == 1) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==1>>>>>>");
                        if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==" + url_page);
                            Intent intent = new Intent();
                            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("from", 1041704);
                            intent.putExtra("url", url_page);
                            IdolApplication.getContext().startActivity(intent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++++++++url_page ==null>>>>>>");
                            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.my_subscribe_enter_detail_tip));
                        }
                    } else if (jump_type == 2) {
                        Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==2>>>>>>");
                        jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
                    } else {
                        Logger.LOG(TAG, ">>>>>>++++++++++++jump_type ==error>>>>>>");
                    }
                }
            } else {
                Logger.LOG(TAG, ">>>>>>++++++++++++idolsubscribeDetail ==null>>>>>>");
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public static void jumpToMainsubscribeDetail(final String subscribeDetailId, boolean isForceJump, boolean isForceJumpComment, final int screenFrom) {
        // Fetch-then-open variant. With network and a non-empty id, it requests the detail and
        // opens SubscribeDetailActivity from onComplete. A null result or a RestException opens
        // nothing and shows nothing. jump_type is not consulted on this path.
        Logger.LOG(TAG, ">>>>>>++++++++++++jumpToMainsubscribeDetail subscribeDetailId==" + subscribeDetailId);
        // 判断是否有网络
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            if (subscribeDetailId != null && !TextUtils.isEmpty(subscribeDetailId)) {
                if (!TextUtils.isEmpty(subscribeDetailId)) {
                    String chanel_id = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
                    String imei = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
                    String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
                    // The Builder takes the channel id, IMEI, MAC and detail id in that order, all
                    // read through IdolUtil on the application Context; create() yields the
                    // request handed to RestHttpUtil.
                    GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest.Builder(chanel_id, imei, mac, subscribeDetailId).create();
                    ResponseListener<IdolsubscribeDetail> subsRespListener = new ResponseListener<IdolsubscribeDetail>() {

                        @Override
                        public void onComplete(IdolsubscribeDetail idolsubscribeDetail) {
                            if (idolsubscribeDetail != null) {
                                Logger.LOG(TAG, ">>>>>>++++++IdolsubscribeDetail != null>>>>>>");
                                jump2SubscribeDetail(idolsubscribeDetail, screenFrom);
                            }
                        }

                        @Override
                        public void onRestException(RestException ex) {
                        }
                    };
                    // The request runs through RestHttpUtil, and this method returns before the
                    // result arrives.
                    RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, subsRespListener);
                }
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public static void jump2SubscribeDetail(IdolsubscribeDetail idolsubscribeDetail, int screenFrom) {
        // The detail must be non-null, because get_id() is read for subscribeDetailId; the id is
        // sent as a string and again inside the parcel.
        Intent intent2Detail = new Intent();
        intent2Detail.setClass(IdolApplication.getContext(), SubscribeDetailActivity.class);
        intent2Detail.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putString("subscribeDetailId", idolsubscribeDetail.get_id());
        mBundle.putParcelable("idolsubscribeDetail", idolsubscribeDetail);
        mBundle.putInt("screenFrom", screenFrom);
        intent2Detail.putExtras(mBundle);
        IdolApplication.getContext().startActivity(intent2Detail);
    }

    /**
     * 影视剧集跳转: 按视频来源打开播放页或浏览器
     */
    public static void jumpToIdolMoviesDetailEpisode(Context context, Activity activity, final int from, final int copyrightState, final String tv_collection_id, final String transfer_url, final String transfer_logo, final String transfer_name, final int type, final TelevisionSublist televisionSublist, final TelevisionSublist[] televisionsublistVideoArray, final String playingId, final GetHotMoviesDetailResponse getHotMoviesDetailResponse) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToIdolMoviesDetailEpisode >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToIdolMoviesDetailEpisode from>>>>>>" + from);
        // televisionSublist must be non-null, since every field below is read from it before any
        // check. The values are used as read, with no trimming or parsing.
        String _id = televisionSublist.get_id();
        String title = televisionSublist.getTitle();
        String episode = televisionSublist.getEpisode();
        String url_page = televisionSublist.getUrl_page();
        String url_source = televisionSublist.getUrl_source();
        int isEmpty = televisionSublist.getIsempty();
        String subtitle_url = televisionSublist.getSubtitle_url();
        String play_start = televisionSublist.getPlay_start();
        String play_end = televisionSublist.getPlay_end();
        String qqvid = televisionSublist.getQqvid();
        String sohuvid = televisionSublist.getSohuvid();
        GetHotMoviesDetailResponse hotMoviesDetailResponse = getHotMoviesDetailResponse;
        Logger.LOG(TAG, ">>>>>>++++++_id ==" + _id);
        Logger.LOG(TAG, ">>>>>>++++++title ==" + title);
        Logger.LOG(TAG, ">>>>>>++++++episode ==" + episode);
        Logger.LOG(TAG, ">>>>>>++++++url_page ==" + url_page);
        Logger.LOG(TAG, ">>>>>>++++++url_source ==" + url_source);
        Logger.LOG(TAG, ">>>>>>++++++isEmpty ==" + isEmpty);
        Logger.LOG(TAG, ">>>>>>++++++subtitle_url ==" + subtitle_url);
        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
        Logger.LOG(TAG, ">>>>>>++++++hotMoviesDetailResponse ==" + hotMoviesDetailResponse);
        // The array is copied into an ArrayList because Bundle.putParcelableArrayList needs one. A
        // null or empty array gives an empty list, and the player bundles then leave out
        // televisionSublistArr and playingId.
        ArrayList<TelevisionSublist> televisionsublistVideoArrayList = new ArrayList<>();
        if (televisionsublistVideoArray != null && televisionsublistVideoArray.length > 0) {
            for (int i = 0; i < televisionsublistVideoArray.length; i++) {
                televisionsublistVideoArrayList.add(televisionsublistVideoArray[i]);
            }
        }
        if (IdolUtil.checkNet(context)) {
            // qqvid is tested before sohuvid, and both keys are still written. With qqvid "q1" and
            // sohuvid "s1" the player gets both. With qqvid "null" and sohuvid "s1" the sohuvid
            // branch runs and qqvid arrives as the text "null".
            if (null != qqvid && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++qqvid !=null>>>>>>");
                Intent intent = new Intent();
                intent.setClass(context, IdolPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                // showAdPre is true on these episode paths, while the feed, subscribe and simple
                // players pass false.
                bundle.putBoolean("showAdPre", true);
                if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                    bundle.putString("play_start", play_start);
                }
                if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                    bundle.putString("play_end", play_end);
                }
                bundle.putString("videoUrl", url_source);
                bundle.putString("videoName", title);
                bundle.putString("qqvid", qqvid);
                bundle.putString("sohuvid", sohuvid);
                bundle.putString("tv_collection_id", tv_collection_id);
                bundle.putString("tv_collection_sub_id", _id);
                bundle.putInt("type", type);
                // As in the eight-argument player method, the movie response goes through
                // IdolLargeDataTransferSharePreference, and a null leaves the stored one in place.
                if (hotMoviesDetailResponse != null) {
                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), hotMoviesDetailResponse);
                }
                // The episode list and playingId are attached together or not at all, depending on
                // whether the copied list is empty.
                if (televisionsublistVideoArrayList.size() > 0) {
                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                    bundle.putString("playingId", playingId);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (null != sohuvid && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                Logger.LOG(TAG, ">>>>>>++++++sohuvid !=null>>>>>>");
                Intent intent = new Intent();
                intent.setClass(context, IdolPlayerActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putInt("from", from);
                bundle.putBoolean("showAdPre", true);
                if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                    bundle.putString("play_start", play_start);
                }
                if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                    bundle.putString("play_end", play_end);
                }
                bundle.putString("videoUrl", url_source);
                bundle.putString("videoName", title);
                bundle.putString("qqvid", qqvid);
                bundle.putString("sohuvid", sohuvid);
                bundle.putString("tv_collection_id", tv_collection_id);
                bundle.putString("tv_collection_sub_id", _id);
                bundle.putInt("type", type);
                if (hotMoviesDetailResponse != null) {
                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), hotMoviesDetailResponse);
                }
                if (televisionsublistVideoArrayList.size() > 0) {
                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                    bundle.putString("playingId", playingId);
                }
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else {
                Logger.LOG(TAG, ">>>>>>++++++qqvid ==null + sohuvid==null>>>>>>");
                if (copyrightState == 1) {
                    Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.WITH_COPYRIGHT>>>>>>");
                    // url_page opens in BrowserActivity with fullscreen 1 and the source URL and
                    // title, and a log_idol_movies_video_play_view broadcast records the
                    // collection id, episode id and a progress text.
                    if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++url_page != null>>>>>");
                        Intent intent = new Intent();
                        intent.setClass(context, BrowserActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("url", url_page);
                        intent.putExtra("videoUrl", url_source);
                        intent.putExtra("videoName", title);
                        intent.putExtra("fullscreen", 1);
                        context.startActivity(intent);
                        Intent idolMoviesVideoPlayViewIntent = new Intent();
                        idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                        Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                        idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                        idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                        // sub_desc is two fixed phrases around the episode value; a null episode
                        // puts the text null between them.
                        idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                        idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                        IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                    } else if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                        Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                        // A usable subtitle_url starts no screen here. The
                        // idol_movies_detail_enter_get_subtitle_list broadcast carries every
                        // playback field, and no play-view log broadcast is sent on this path.
                        if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                            Intent getSubtitleListIntent = new Intent();
                            getSubtitleListIntent.setAction("idol_movies_detail_enter_get_subtitle_list");
                            Bundle getSubtitleListBundle = new Bundle();
                            getSubtitleListBundle.putString("tv_collection_id", tv_collection_id);
                            getSubtitleListBundle.putString("transfer_url", transfer_url);
                            getSubtitleListBundle.putString("transfer_logo", transfer_logo);
                            getSubtitleListBundle.putString("transfer_name", transfer_name);
                            getSubtitleListBundle.putString("subtitle_url", subtitle_url);
                            getSubtitleListBundle.putString("videoId", _id);
                            getSubtitleListBundle.putString("videoUrl", url_source);
                            getSubtitleListBundle.putString("videoName", title);
                            getSubtitleListBundle.putString("play_start", play_start);
                            getSubtitleListBundle.putString("play_end", play_end);
                            getSubtitleListBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                            getSubtitleListIntent.putExtras(getSubtitleListBundle);
                            IdolApplication.getContext().sendBroadcast(getSubtitleListIntent);
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                            // Without subtitles, a usable transfer_url opens BrowserActivity with
                            // from 10076 and the transfer fields instead of a url extra. Otherwise
                            // the player opens with the episode bundle.
                            if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                Intent intent = new Intent();
                                intent.setClass(context, BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("from", 10076);
                                intent.putExtra("transfer_url", transfer_url);
                                intent.putExtra("transfer_logo", transfer_logo);
                                intent.putExtra("transfer_name", transfer_name);
                                intent.putExtra("videoUrl", url_source);
                                intent.putExtra("videoName", title);
                                context.startActivity(intent);
                                Intent idolMoviesVideoPlayViewIntent = new Intent();
                                idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                // Player fallback: the same bundle as the qqvid branch, with each
                                // optional string written only when usable.
                                Intent intent = new Intent();
                                intent.setClass(context, IdolPlayerActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", from);
                                bundle.putBoolean("showAdPre", true);
                                bundle.putString("videoUrl", url_source);
                                bundle.putString("videoName", title);
                                if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++qqvid != null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                                    bundle.putString("qqvid", qqvid);
                                }
                                if (sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++sohuvid != null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
                                    bundle.putString("sohuvid", sohuvid);
                                }
                                if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                    bundle.putString("play_start", play_start);
                                }
                                if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                    Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                    bundle.putString("play_end", play_end);
                                }
                                bundle.putString("tv_collection_id", tv_collection_id);
                                bundle.putString("tv_collection_sub_id", _id);
                                bundle.putInt("type", type);
                                if (hotMoviesDetailResponse != null) {
                                    IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), hotMoviesDetailResponse);
                                }
                                if (televisionsublistVideoArrayList.size() > 0) {
                                    bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                                    bundle.putString("playingId", playingId);
                                }
                                intent.putExtras(bundle);
                                // Starts on the application Context rather than context; the
                                // new-task flag is set, so either works.
                                IdolApplication.getContext().startActivity(intent);
                                // A play-view log broadcast follows the player launch, just as it
                                // follows the browser launches.
                                Intent idolMoviesVideoPlayViewIntent = new Intent();
                                idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                            }
                        }
                    }
                } else if (copyrightState == 0) {
                    Logger.LOG(TAG, ">>>>>>++++++GetHotMoviesDetailResponse.NO_COPYRIGHT>>>>>>");
                    boolean isWifi = NetworkUtil.isWifiActive(context);
                    if (!isWifi) {
                        boolean showNotWifiRemind = IdolswitchParamSharedPreference.getInstance().getShowNotWifiRemindForVideo(context);
                        if (showNotWifiRemind) {
                            // The dialog is built from activity, not context, since a dialog needs
                            // an Activity window. It gets from 10014 and the playback fields
                            // computed above.
                            final MakeSureWatchLiveNotWifiDialog makeSureWatchLiveNotWifiDialog = new MakeSureWatchLiveNotWifiDialog.Builder(activity).create();
                            makeSureWatchLiveNotWifiDialog.setFrom(10014);
                            makeSureWatchLiveNotWifiDialog.setType(type);
                            makeSureWatchLiveNotWifiDialog.setPlay_start(play_start);
                            makeSureWatchLiveNotWifiDialog.setPlay_end(play_end);
                            makeSureWatchLiveNotWifiDialog.setTv_collection_id(tv_collection_id);
                            makeSureWatchLiveNotWifiDialog.setTv_collection_sub_id(_id);
                            makeSureWatchLiveNotWifiDialog.setTelevisionsublistVideoArrayList(televisionsublistVideoArrayList);
                            makeSureWatchLiveNotWifiDialog.setPlayingId(playingId);
                            makeSureWatchLiveNotWifiDialog.setUrl_source(url_source);
                            makeSureWatchLiveNotWifiDialog.setUrl_page(url_page);
                            makeSureWatchLiveNotWifiDialog.setTitle(title);
                            makeSureWatchLiveNotWifiDialog.setQqvid(qqvid);
                            makeSureWatchLiveNotWifiDialog.setSohuvid(sohuvid);
                            makeSureWatchLiveNotWifiDialog.show();
                        } else {
                            if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                                if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                    Intent getSubtitleListIntent = new Intent();
                                    getSubtitleListIntent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                    Bundle getSubtitleListBundle = new Bundle();
                                    getSubtitleListBundle.putString("tv_collection_id", tv_collection_id);
                                    getSubtitleListBundle.putString("transfer_url", transfer_url);
                                    getSubtitleListBundle.putString("transfer_logo", transfer_logo);
                                    getSubtitleListBundle.putString("transfer_name", transfer_name);
                                    getSubtitleListBundle.putString("subtitle_url", subtitle_url);
                                    getSubtitleListBundle.putString("videoId", _id);
                                    getSubtitleListBundle.putString("videoUrl", url_source);
                                    getSubtitleListBundle.putString("videoName", title);
                                    getSubtitleListBundle.putString("play_start", play_start);
                                    getSubtitleListBundle.putString("play_end", play_end);
                                    getSubtitleListBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                    getSubtitleListIntent.putExtras(getSubtitleListBundle);
                                    IdolApplication.getContext().sendBroadcast(getSubtitleListIntent);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                    if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                        Intent intent = new Intent();
                                        intent.setClass(context, BrowserActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.putExtra("from", 10076);
                                        intent.putExtra("transfer_url", transfer_url);
                                        intent.putExtra("transfer_logo", transfer_logo);
                                        intent.putExtra("transfer_name", transfer_name);
                                        intent.putExtra("videoUrl", url_source);
                                        intent.putExtra("videoName", title);
                                        context.startActivity(intent);
                                        Intent idolMoviesVideoPlayViewIntent = new Intent();
                                        idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                        Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                        idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                        idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                        idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                        idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                        IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                    } else {
                                        Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                        Intent intent = new Intent();
                                        intent.setClass(context, IdolPlayerActivity.class);
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("from", from);
                                        bundle.putBoolean("showAdPre", true);
                                        bundle.putString("videoUrl", url_source);
                                        bundle.putString("videoName", title);
                                        if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++qqvid != null>>>>>>");
                                            Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                                            bundle.putString("qqvid", qqvid);
                                        }
                                        if (sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++sohuvid != null>>>>>>");
                                            Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
                                            bundle.putString("sohuvid", sohuvid);
                                        }
                                        if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                            Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                            bundle.putString("play_start", play_start);
                                        }
                                        if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                            Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                            Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                            bundle.putString("play_end", play_end);
                                        }
                                        bundle.putString("tv_collection_id", tv_collection_id);
                                        bundle.putString("tv_collection_sub_id", _id);
                                        bundle.putInt("type", type);
                                        if (hotMoviesDetailResponse != null) {
                                            IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), hotMoviesDetailResponse);
                                        }
                                        if (televisionsublistVideoArrayList.size() > 0) {
                                            bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                                            bundle.putString("playingId", playingId);
                                        }
                                        intent.putExtras(bundle);
                                        IdolApplication.getContext().startActivity(intent);
                                        Intent idolMoviesVideoPlayViewIntent = new Intent();
                                        idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                        Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                        idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                        idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                        idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                        idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                        IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                    }
                                }
                            } else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                                Intent intent = new Intent();
                                intent.setClass(context, BrowserActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("url", url_page);
                                context.startActivity(intent);
                                Intent idolMoviesVideoPlayViewIntent = new Intent();
                                idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                            }
                        }
                    } else {
                        // On Wi-Fi the reminder is skipped and the same chain runs, ending with
                        // the url_page browser fallback.
                        if (url_source != null && !url_source.equalsIgnoreCase("") && !url_source.equalsIgnoreCase("null")) {
                            Logger.LOG(TAG, ">>>>>>++++++url_source != null>>>>>");
                            if (subtitle_url != null && !subtitle_url.equalsIgnoreCase("") && !subtitle_url.equalsIgnoreCase("null")) {
                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url != null>>>>>");
                                Intent getSubtitleListIntent = new Intent();
                                getSubtitleListIntent.setAction("idol_movies_detail_enter_get_subtitle_list");
                                Bundle getSubtitleListBundle = new Bundle();
                                getSubtitleListBundle.putString("tv_collection_id", tv_collection_id);
                                getSubtitleListBundle.putString("transfer_url", transfer_url);
                                getSubtitleListBundle.putString("transfer_logo", transfer_logo);
                                getSubtitleListBundle.putString("transfer_name", transfer_name);
                                getSubtitleListBundle.putString("subtitle_url", subtitle_url);
                                getSubtitleListBundle.putString("videoId", _id);
                                getSubtitleListBundle.putString("videoUrl", url_source);
                                getSubtitleListBundle.putString("videoName", title);
                                getSubtitleListBundle.putString("play_start", play_start);
                                getSubtitleListBundle.putString("play_end", play_end);
                                getSubtitleListBundle.putParcelable("getHotMoviesDetailResponse", getHotMoviesDetailResponse);
                                getSubtitleListIntent.putExtras(getSubtitleListBundle);
                                IdolApplication.getContext().sendBroadcast(getSubtitleListIntent);
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++subtitle_url == null>>>>>");
                                if (transfer_url != null && !transfer_url.equalsIgnoreCase("") && !transfer_url.equalsIgnoreCase("null")) {
                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url != null>>>>>");
                                    Intent intent = new Intent();
                                    intent.setClass(context, BrowserActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    intent.putExtra("from", 10076);
                                    intent.putExtra("transfer_url", transfer_url);
                                    intent.putExtra("transfer_logo", transfer_logo);
                                    intent.putExtra("transfer_name", transfer_name);
                                    intent.putExtra("videoUrl", url_source);
                                    intent.putExtra("videoName", title);
                                    context.startActivity(intent);
                                    Intent idolMoviesVideoPlayViewIntent = new Intent();
                                    idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                    Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                    idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                    idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                    idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                    idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                    IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                } else {
                                    Logger.LOG(TAG, ">>>>>>++++++transfer_url == null>>>>>");
                                    Intent intent = new Intent();
                                    intent.setClass(context, IdolPlayerActivity.class);
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("from", from);
                                    bundle.putBoolean("showAdPre", true);
                                    bundle.putString("videoUrl", url_source);
                                    bundle.putString("videoName", title);
                                    if (qqvid != null && !qqvid.equalsIgnoreCase("") && !qqvid.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++qqvid != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++qqvid ==" + qqvid);
                                        bundle.putString("qqvid", qqvid);
                                    }
                                    if (sohuvid != null && !sohuvid.equalsIgnoreCase("") && !sohuvid.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++sohuvid != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++sohuvid ==" + sohuvid);
                                        bundle.putString("sohuvid", sohuvid);
                                    }
                                    if (play_start != null && !play_start.equalsIgnoreCase("") && !play_start.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++play_start != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++play_start ==" + play_start);
                                        bundle.putString("play_start", play_start);
                                    }
                                    if (play_end != null && !play_end.equalsIgnoreCase("") && !play_end.equalsIgnoreCase("null")) {
                                        Logger.LOG(TAG, ">>>>>>++++++play_end != null>>>>>>");
                                        Logger.LOG(TAG, ">>>>>>++++++play_end ==" + play_end);
                                        bundle.putString("play_end", play_end);
                                    }
                                    bundle.putString("tv_collection_id", tv_collection_id);
                                    bundle.putString("tv_collection_sub_id", _id);
                                    bundle.putInt("type", type);
                                    if (hotMoviesDetailResponse != null) {
                                        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), hotMoviesDetailResponse);
                                    }
                                    if (televisionsublistVideoArrayList.size() > 0) {
                                        bundle.putParcelableArrayList("televisionSublistArr", televisionsublistVideoArrayList);
                                        bundle.putString("playingId", playingId);
                                    }
                                    intent.putExtras(bundle);
                                    IdolApplication.getContext().startActivity(intent);
                                    Intent idolMoviesVideoPlayViewIntent = new Intent();
                                    idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                                    Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                                    idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                                    idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                                    idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                                    idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                                    IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                                }
                            }
                        } else if (url_page != null && !url_page.equalsIgnoreCase("") && !url_page.equalsIgnoreCase("null")) {
                            Intent intent = new Intent();
                            intent.setClass(context, BrowserActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("url", url_page);
                            context.startActivity(intent);
                            Intent idolMoviesVideoPlayViewIntent = new Intent();
                            idolMoviesVideoPlayViewIntent.setAction("log_idol_movies_video_play_view");
                            Bundle idolMoviesVideoPlayViewBundle = new Bundle();
                            idolMoviesVideoPlayViewBundle.putString("tv_collection_id", tv_collection_id);
                            idolMoviesVideoPlayViewBundle.putString("video_id", _id);
                            idolMoviesVideoPlayViewBundle.putString("sub_desc", "上次播放到" + episode + "集");
                            idolMoviesVideoPlayViewIntent.putExtras(idolMoviesVideoPlayViewBundle);
                            IdolApplication.getContext().sendBroadcast(idolMoviesVideoPlayViewIntent);
                        }
                    }
                }
            }
        } else {
            // A failed network check shows the generic error toast using context's resources.
            UIHelper.ToastMessage(context, context.getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public static void jumpToDownloadedDetAc(String id) {
        // Opens DownloadedDetActivity for a stored download, with the id under videoId.
        // FLAG_ACTIVITY_NEW_TASK is read through the instance here, which resolves to the same
        // static constant.
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), DownloadedDetActivity.class);
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("videoId", id);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToPlayerLocal(String id, DownloadBean mDownloadedBean, String videoLocalPath, String videoName, String videoId) {
        // Builds a movie response for an offline file. Metadata comes from the finished-download
        // entry whose _id equals id, and a one-episode sublist points at videoLocalPath.
        GetHotMoviesDetailResponse getHotMoviesDetailResponse = new GetHotMoviesDetailResponse();
        DownloadBeanVideo mDownloadBeanVideo = new DownloadBeanVideo();
        ArrayList<DownloadBeanVideo> mDownloadBeanVideoArrayList = DownloadSharedPreference.getInstance().getDownloadItemDoneArrayList(IdolApplication.getContext());
        // Scans the whole list. If several entries share the id, the last one wins. If none
        // matches, the fresh DownloadBeanVideo created above supplies the metadata.
        for (DownloadBeanVideo downloadBeanVideo : mDownloadBeanVideoArrayList) {
            if (downloadBeanVideo.get_id().equals(id)) {
                mDownloadBeanVideo = downloadBeanVideo;
            }
        }
        getHotMoviesDetailResponse.set_id(mDownloadBeanVideo.get_id());
        getHotMoviesDetailResponse.setTitle(mDownloadBeanVideo.getBean_video_name());
        // Turns the int type into text by appending an empty string; type 2 becomes "2".
        getHotMoviesDetailResponse.setType(mDownloadBeanVideo.getType() + "");
        getHotMoviesDetailResponse.setArea(mDownloadBeanVideo.getArea());
        ArrayList<TelevisionSublist> tvSublist = new ArrayList<TelevisionSublist>();
        TelevisionSublist mtelevisionSublist = new TelevisionSublist();
        mtelevisionSublist.setUrl_source(videoLocalPath);
        mtelevisionSublist.setTitle(videoName);
        mtelevisionSublist.set_id(videoId);
        // mDownloadedBean must be non-null, because episode, url_page and is_outer_vip are read
        // from it.
        mtelevisionSublist.setEpisode(mDownloadedBean.getEpisode());
        mtelevisionSublist.setUrl_page(mDownloadedBean.getUrl_page());
        mtelevisionSublist.setIs_outer_vip(mDownloadedBean.getIs_outer_vip());
        // all definitions point to the local file
        Definition definition = new Definition();
        definition.setLow(videoLocalPath);
        definition.setHigh(videoLocalPath);
        definition.set_super(videoLocalPath);
        mtelevisionSublist.setPlaylist(definition);
        tvSublist.add(mtelevisionSublist);
        getHotMoviesDetailResponse.setStarlist(mtelevisionSublist.getStarlist());
        // Copies the list into the array form setSublist takes; with one entry the array has
        // length 1.
        TelevisionSublist[] responsesublists = new TelevisionSublist[tvSublist.size()];
        for (int j = 0; j < tvSublist.size(); j++) {
            responsesublists[j] = tvSublist.get(j);
        }
        getHotMoviesDetailResponse.setSublist(responsesublists);
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // local true and from 3 mark this launch, and the sublist is also passed directly as
        // televisionSublistArr.
        intent.putExtra("local", true);
        intent.putExtra("videoUrl", videoLocalPath);
        intent.putExtra("videoName", videoName);
        intent.putExtra("tv_collection_id", videoId);
        intent.putExtra("type", getHotMoviesDetailResponse.getType());
        intent.putExtra("from", 3);
        intent.putParcelableArrayListExtra("televisionSublistArr", tvSublist);
        Bundle bundle = new Bundle();
        // The built response reaches the player through IdolLargeDataTransferSharePreference,
        // written before startActivity.
        IdolLargeDataTransferSharePreference.getInstance().setPlayHotMoviesDetailResponse(IdolApplication.getContext(), getHotMoviesDetailResponse);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * idol weibo jump to weibo
     * @param webpageurl
     */
    public static void jumpToWeibo(String title, String weibourl, String webpageurl) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo weiboUrl==" + weibourl);
        Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo webPageUrl==" + webpageurl);
        // A null or empty weibourl skips the VIEW attempt and opens webpageurl in BrowserActivity.
        if (!TextUtils.isEmpty(weibourl)) {
            try {
                String url = weibourl;
                //如果这个Uri不合法，这个地址是找不到的。就会照成严重错误.所以这里直接捕获一下
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                // Uri.parse does not validate its input. A failure shows up at startActivity, for
                // example ActivityNotFoundException when no app handles the scheme, and the catch
                // turns it into a BrowserActivity launch with webpageurl.
                intent.setData(Uri.parse(url));
                IdolApplication.getContext().startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Logger.LOG(TAG, ">>>>>>++++++jumpToWeibo error==" + e.toString());
                Intent intent = new Intent();
                intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("url", webpageurl);
                IdolApplication.getContext().startActivity(intent);
            }
        } else {
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
            intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", webpageurl);
            IdolApplication.getContext().startActivity(intent);
        }
    }

    /**
     * jumpToKoreaTvMain
     */
    public static void jumpToKoreaTvMain(final GetTvStationUrlResponse getTvStationUrlResponse, final boolean needtoast, int from) {
        // Opens nothing unless the response is non-null and tvid, title and logo all count as
        // non-empty for IdolUtil.isEmpty. needtoast is not consulted on these early exits.
        if (getTvStationUrlResponse != null) {
            final String tvId = getTvStationUrlResponse.tvid;
            final String tvTitle = getTvStationUrlResponse.title;
            final String tvLogo = getTvStationUrlResponse.logo;
            Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvId ==" + tvId);
            Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvTitle ==" + tvTitle);
            Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvLogo ==" + tvLogo);
            Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain getTvStationUrlResponse ==" + getTvStationUrlResponse);
            Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain needToast ==" + needtoast);
            if (!IdolUtil.isEmpty(tvId)) {
                Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvId !=null>>>>>>");
                if (!IdolUtil.isEmpty(tvTitle)) {
                    Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvTitle !=null>>>>>>");
                    if (!IdolUtil.isEmpty(tvLogo)) {
                        Logger.LOG(TAG, ">>>>>>++++++jumpToKoreaTvMain tvLogo !=null>>>>>>");
                        if (getTvStationUrlResponse != null) {
                            Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse !=null>>>>>>");
                            Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse tvid ==" + getTvStationUrlResponse.tvid);
                            Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse url_source ==" + getTvStationUrlResponse.url_source);
                            Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse live ==" + getTvStationUrlResponse.live);
                            // An attached live comes first and goes through jumpToIdolLiveNew with
                            // from 0 and starid 0; this method's from argument is not passed
                            // there.
                            if (getTvStationUrlResponse.live != null) {
                                Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.live != null>>>>>>");
                                IdolLive idolLive = getTvStationUrlResponse.live;
                                Logger.LOG(TAG, ">>>>>>++++++idolLive ==" + idolLive);
                                if (idolLive != null) {
                                    Logger.LOG(TAG, ">>>>>>++++++idolLive !=null>>>>>>");
                                    jumpToIdolLiveNew(IdolApplication.getContext(), idolLive);
                                }
                            } else {
                                Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse.live == null>>>>>>");
                                // With no live, url_source must be non-null. A non-empty
                                // transfer_url opens BrowserActivity with from 10078 and the whole
                                // response as a parcel. Otherwise MainFoundKoreaTVChatRoomNew
                                // opens with the station fields and url_source as intent data. A
                                // null url_source shows the enter-live-fail toast only when
                                // needtoast is true.
                                if (getTvStationUrlResponse.url_source != null) {
                                    if (!TextUtils.isEmpty(getTvStationUrlResponse.transfer_url)) {
                                        Intent intent = new Intent();
                                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(IdolApplication.getContext(), BrowserActivity.class);
                                        Bundle mBundle = new Bundle();
                                        mBundle.putInt("from", 10078);
                                        mBundle.putParcelable("getTvStationUrlResponse", getTvStationUrlResponse);
                                        intent.putExtras(mBundle);
                                        IdolApplication.getContext().startActivity(intent);
                                    } else {
                                        Intent intent = new Intent();
                                        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                                        intent.setClass(IdolApplication.getContext(), MainFoundKoreaTVChatRoomNew.class);
                                        intent.putExtra("tvid", getTvStationUrlResponse.tvid);
                                        intent.putExtra("room_allcount", getTvStationUrlResponse.room_allcount);
                                        intent.putExtra("programName", getTvStationUrlResponse.title);
                                        intent.putExtra("programUrl", getTvStationUrlResponse.url_source);
                                        intent.putExtra("tvLogoUrl", getTvStationUrlResponse.logo);
                                        // audio_translate_rtmp travels under audio_translate;
                                        // programName and displayName both carry the title.
                                        intent.putExtra("audio_translate", getTvStationUrlResponse.audio_translate_rtmp);
                                        // Only a null url_source was ruled out, so an empty string
                                        // still reaches Uri.parse here.
                                        intent.setData(Uri.parse(getTvStationUrlResponse.url_source));
                                        intent.putExtra("displayName", getTvStationUrlResponse.title);
                                        intent.putExtra("from", from);
                                        IdolApplication.getContext().startActivity(intent);
                                    }
                                } else {
                                    if (needtoast) {
                                        UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_television_detail_enter_live_fail));
                                    }
                                }
                            }
                        } else {
                            Logger.LOG(TAG, ">>>>>>++++++getTvStationUrlResponse ==null>>>>>>");
                            if (needtoast) {
                                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_television_detail_enter_live_fail));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 跳转image gallery
     * @param imagesGalleryurlList
     */
    public static void jumpToImageGallery(ImgItemwithId[] imagesGalleryurlList) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery imagesGalleryurlList==" + imagesGalleryurlList);
        // Opens at index 0 by delegating to the position overload.
        jumpToImageGallery(imagesGalleryurlList, 0);
    }

    /**
     * 跳转image gallery
     * @param imagesGalleryurlList
     * @param position
     */
    public static void jumpToImageGallery(ImgItemwithId[] imagesGalleryurlList, int position) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery imagesGalleryurlList==" + imagesGalleryurlList);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallery currentIndex==" + position);
        int currentIndex = position;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> thumbnaillist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        // Null entries are skipped, so position indexes the filtered list: with [a, null, b] and
        // position 1 the gallery opens on b. Author names are empty strings, one per kept image,
        // and a kept entry whose img_url is null throws when its thumbnail is read.
        if (imagesGalleryurlList != null && imagesGalleryurlList.length != 0) {
            for (int i = 0; i < imagesGalleryurlList.length; i++) {
                if (imagesGalleryurlList[i] != null) {
                    ImgItem img_url = imagesGalleryurlList[i].getImg_url();
                    ImgItem imgItem = img_url;
                    String nickName = "";
                    authorNamelist.add(nickName);
                    thumbnaillist.add(imgItem.getThumbnail_pic());
                    galleryurllist.add(imgItem.getOrigin_pic());
                }
            }
        }
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("thumbnailList", thumbnaillist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        // position is sent unchecked, with no clamping to the list size.
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转image gallery new jump
     * @param imagesGalleryurlList
     * @param nickName
     * @param currentPhotoUrl
     * @param position
     */
    public static void jumpToImageGallerynew(ImgItemwithId[] imagesGalleryurlList, String nickName, String currentPhotoUrl, int position) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew imagesGalleryurlList==" + imagesGalleryurlList);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew position==" + position);
        int currentIndex = 0;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> thumbnaillist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        // Unlike jumpToImageGallery, entries are not null-checked, so a null element throws when
        // getImg_url() is called.
        if (imagesGalleryurlList != null && imagesGalleryurlList.length != 0) {
            for (int i = 0; i < imagesGalleryurlList.length; i++) {
                ImgItem img_url = imagesGalleryurlList[i].getImg_url();
                if (img_url != null) {
                    if (img_url.getOrigin_pic() != null) {
                        // currentIndex ends at the last image whose origin_pic equals
                        // currentPhotoUrl, ignoring case, and is written to the log.
                        if (img_url.getOrigin_pic().equalsIgnoreCase(currentPhotoUrl)) {
                            currentIndex = i;
                        }
                    }
                }
                ImgItem imgItem = img_url;
                // nickName is added once per image, so the author list lines up with the URL
                // lists.
                authorNamelist.add(nickName);
                thumbnaillist.add(imgItem.getThumbnail_pic());
                galleryurllist.add(imgItem.getOrigin_pic());
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++====currentIndex ==>>>>" + currentIndex);
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("thumbnailList", thumbnaillist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        // position is used when it fits the list, otherwise 0: with 3 images, position 2 stays 2
        // and position 3 becomes 0.
        if (galleryurllist.size() - 1 >= position) {
            intent.putExtra("currentIndex", position);
        } else {
            intent.putExtra("currentIndex", 0);
        }
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转image gallery new jump
     * @param imagesGalleryurlList
     * @param nickName
     * @param currentPhotoUrl
     * @param position
     */
    public static void jumpToImageGallerynew(String[] imagesGalleryurlList, String nickName, String currentPhotoUrl, int position) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew imageUrls==" + imagesGalleryurlList);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerynew position==" + position);
        int currentIndex = 0;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        // Same rules as the ImgItemwithId form, using plain URL strings and no thumbnail list.
        // Null URLs are kept in galleryurlList as null.
        if (imagesGalleryurlList != null && imagesGalleryurlList.length != 0) {
            for (int i = 0; i < imagesGalleryurlList.length; i++) {
                String img_url = imagesGalleryurlList[i];
                if (img_url != null) {
                    if (img_url.equalsIgnoreCase(currentPhotoUrl)) {
                        currentIndex = i;
                    }
                }
                String imgItem = img_url;
                authorNamelist.add(nickName);
                galleryurllist.add(imgItem);
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++====currentIndex ==>>>>" + currentIndex);
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        // Same fit test: position must be at most size minus one, or the gallery opens at 0.
        if (galleryurllist.size() - 1 >= position) {
            intent.putExtra("currentIndex", position);
        } else {
            intent.putExtra("currentIndex", 0);
        }
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转image gallery
     * @param nickname
     * @param galleryurl
     */
    public static void jumpToImageGallerysingle(String nickname, String galleryurl) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle nickname==" + nickname);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle galleryurl==" + galleryurl);
        // One-image gallery: both lists hold one entry and the gallery opens at 0.
        int currentIndex = 0;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        authorNamelist.add(nickname);
        galleryurllist.add(galleryurl);
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转image gallery
     * @param nameArr
     * @param thumbArr
     * @param rawArr
     */
    public static void jumpToImageGallerysingle(ArrayList<String> nameArr, ArrayList<String> thumbArr, ArrayList<String> rawArr) {
        // Passes the caller's three lists through unchanged and opens at index 0.
        int currentIndex = 0;
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle authorNameList==" + nameArr);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle thumbnailList==" + thumbArr);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle galleryurlList==" + rawArr);
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", nameArr);
        intent.putStringArrayListExtra("thumbnailList", thumbArr);
        intent.putStringArrayListExtra("galleryurlList", rawArr);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转image gallery
     * @param nickname
     * @param thumbnailurl
     * @param galleryurl
     */
    public static void jumpToImageGallerysingle(String nickname, String thumbnailurl, String galleryurl) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle nickname==" + nickname);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle thumbnailurl==" + thumbnailurl);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingle galleryurl==" + galleryurl);
        int currentIndex = 0;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> thumbnaillist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        authorNamelist.add(nickname);
        // thumbnailList is attached only for a usable thumbnail URL, so a missing thumbnail leaves
        // the extra absent rather than sending an empty list.
        if (thumbnailurl != null && !thumbnailurl.equalsIgnoreCase("") && !thumbnailurl.equalsIgnoreCase("null")) {
            thumbnaillist.add(thumbnailurl);
        }
        galleryurllist.add(galleryurl);
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        if (thumbnailurl != null && !thumbnailurl.equalsIgnoreCase("") && !thumbnailurl.equalsIgnoreCase("null")) {
            intent.putStringArrayListExtra("thumbnailList", thumbnaillist);
        }
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转image gallery
     * @param nickname
     * @param galleryurl
     */
    public static void jumpToImageGallerysingleFanclubuser(String nickname, String galleryurl) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingleFanclubuser>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingleFanclubuser nickname==" + nickname);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGallerysingleFanclubuser galleryurl==" + galleryurl);
        // Same as the two-argument single form plus fanclubUser set to true.
        int currentIndex = 0;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        authorNamelist.add(nickname);
        galleryurllist.add(galleryurl);
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("fanclubUser", true);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * jumpToImageGallery
     * @param imagesGalleryurlList
     * @param currentPhotoUrl
     */
    public static void jumpToImageGalleryArr(ArrayList<String> imagesGalleryurlList, String currentPhotoUrl) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArr >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArr imagesGalleryurlList==" + imagesGalleryurlList);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArr currentPhotoUrl==" + currentPhotoUrl);
        int currentIndex = 0;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        // currentIndex is the last position whose URL equals currentPhotoUrl, ignoring case, or 0
        // if none does: with [x, y, x] and x it is 2.
        if (imagesGalleryurlList != null && imagesGalleryurlList.size() > 0) {
            for (int i = 0; i < imagesGalleryurlList.size(); i++) {
                String seeallurlsbean = imagesGalleryurlList.get(i);
                String nickName = "";
                if (seeallurlsbean != null && seeallurlsbean.equalsIgnoreCase(currentPhotoUrl)) {
                    currentIndex = i;
                }
                authorNamelist.add(nickName);
                galleryurllist.add(seeallurlsbean);
            }
        }
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * jumpToImageGalleryArrEdit
     * @param imagesGalleryurlList
     * @param position
     */
    public static void jumpToImageGalleryArrEdit(ArrayList<String> imagesGalleryurlList, int position) {
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArrEdit >>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArrEdit imagesGalleryurlList==" + imagesGalleryurlList);
        Logger.LOG(TAG, ">>>>>>++++++jumpToImageGalleryArrEdit position==" + position);
        // position is sent unchecked. Each author entry is the logged-in user's nickname from
        // UserParamSharedPreference, read inside the loop, and from 1001 marks this launch.
        int currentIndex = position;
        ArrayList<String> authorNamelist = new ArrayList<String>();
        ArrayList<String> galleryurllist = new ArrayList<String>();
        if (imagesGalleryurlList != null && imagesGalleryurlList.size() != 0) {
            for (int i = 0; i < imagesGalleryurlList.size(); i++) {
                String seeallurlsbean = imagesGalleryurlList.get(i);
                String nickName = UserParamSharedPreference.getInstance().getNickName(IdolApplication.getContext());
                authorNamelist.add(nickName);
                galleryurllist.add(seeallurlsbean);
            }
        }
        Intent intent = new Intent();
        intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNamelist);
        intent.putStringArrayListExtra("galleryurlList", galleryurllist);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("from", 1001);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGalleryNotificationItem(NotificationItem item) {
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        // item must be non-null. For each data entry a usable origin_author is used in place of
        // author_name, and each entry's img_url must be non-null.
        if (item.getData() != null) {
            for (int i = 0; i < item.getData().length; i++) {
                String originauthorname = item.getData()[i].getAuthor_name();
                String originAuthor = item.getData()[i].getOrigin_author();
                if (originAuthor != null && !originAuthor.equalsIgnoreCase("") && !originAuthor.equalsIgnoreCase("null")) {
                    authorNameList.add(originAuthor);
                } else {
                    authorNameList.add(originauthorname);
                }
                ImgItem imgItem = item.getData()[i].getImg_url();
                thumbnailList.add(imgItem.getThumbnail_pic());
                galleryurlList.add(imgItem.getOrigin_pic());
            }
        }
        int currentIndex = 0;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGalleryNotificationdataArr(NotificationData[] data) {
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        // Array form of the notification gallery. A null array gives empty lists, and the gallery
        // still opens at index 0.
        if (data != null) {
            for (int i = 0; i < data.length; i++) {
                String originauthorname = data[i].getAuthor_name();
                String originAuthor = data[i].getOrigin_author();
                if (originAuthor != null && !originAuthor.equalsIgnoreCase("") && !originAuthor.equalsIgnoreCase("null")) {
                    authorNameList.add(originAuthor);
                } else {
                    authorNameList.add(originauthorname);
                }
                ImgItem imgItem = data[i].getImg_url();
                thumbnailList.add(imgItem.getThumbnail_pic());
                galleryurlList.add(imgItem.getOrigin_pic());
            }
        }
        int currentIndex = 0;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGallery(ImgItemwithId[] imgItemwithIds, String imgurl, String auth, int position) {
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        int currentIndex = 0;
        // Matches imgurl to set currentIndex for the log, then opens at position if it fits the
        // list, else at 0. An entry whose img_url is null passes the match test but throws when
        // its thumbnail is read.
        if (imgItemwithIds != null && imgItemwithIds.length != 0) {
            for (int i = 0; i < imgItemwithIds.length; i++) {
                ImgItem imgItem = imgItemwithIds[i].getImg_url();
                if (imgItem != null) {
                    if (imgItem.getOrigin_pic() != null) {
                        if (imgItem.getOrigin_pic().equalsIgnoreCase(imgurl)) {
                            currentIndex = i;
                        }
                    }
                }
                authorNameList.add(auth);
                thumbnailList.add(imgItem.getThumbnail_pic());
                galleryurlList.add(imgItem.getOrigin_pic());
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++" + "====currentIndex ==>>>>" + currentIndex);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        if (galleryurlList.size() - 1 >= position) {
            intent.putExtra("currentIndex", position);
        } else {
            intent.putExtra("currentIndex", 0);
        }
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGalleryIdolFeed(ImgItemNew[] imgItem) {
        // Opens at index 0.
        jumpToImageGalleryIdolFeed(imgItem, 0);
    }

    public static void jumpToImageGalleryIdolFeed(ImgItemNew[] imgItem, int position) {
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        int currentIndex = 0;
        if (imgItem != null && imgItem.length != 0) {
            for (int i = 0; i < imgItem.length; i++) {
                // Entries lacking a thumbnail or an origin are dropped, so position refers to the
                // filtered list and is sent unchecked.
                if (imgItem != null && imgItem[i] != null && imgItem[i].getThumbnail() != null && imgItem[i].getOrigin() != null) {
                    thumbnailList.add(imgItem[i].getThumbnail().getUrl());
                    authorNameList.add("");
                    galleryurlList.add(imgItem[i].getOrigin().getUrl());
                }
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++" + "====currentIndex ==>>>>" + currentIndex);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", position);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGalleryweibo(ArrayList<WeiboPics> pics) {
        // Opens at index 0.
        jumpToImageGalleryweibo(pics, 0);
    }

    public static void jumpToImageGalleryweibo(ArrayList<WeiboPics> pics, int position) {
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        int currentIndex = 0;
        if (pics != null && pics.size() != 0) {
            for (int i = 0; i < pics.size(); i++) {
                // The stored URL itself is the thumbnail. The gallery URL replaces every thumb180
                // with large, or failing that every orj360. Example: a path ending thumb180/a.jpg
                // becomes large/a.jpg, and a URL with neither marker is used as it is.
                if (pics != null && pics.get(i) != null) {
                    if (pics.get(i).getUrl() != null) {
                        String originURL = pics.get(i).getUrl();
                        thumbnailList.add(originURL);
                        if (originURL != null && originURL.contains("thumb180")) {
                            originURL = pics.get(i).getUrl().replace("thumb180", "large");
                        } else if (originURL != null && originURL.contains("orj360")) {
                            originURL = pics.get(i).getUrl().replace("orj360", "large");
                        }
                        authorNameList.add("");
                        galleryurlList.add(originURL);
                    }
                }
            }
        }
        Logger.LOG(TAG, ">>>>>>++++++" + "====currentIndex ==>>>>" + currentIndex);
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", position);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGalleryweibo(ArrayList<WeiboPics> weiboPics, String web_url) {
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        int currentIndex = 0;
        if (weiboPics != null && weiboPics.size() > 0) {
            for (int i = 0; i < weiboPics.size(); i++) {
                WeiboPics weiboPic = weiboPics.get(i);
                if (weiboPic != null && weiboPic.getUrl() != null) {
                    String web_urlNew = weiboPic.getUrl();
                    // currentIndex is the last picture whose URL equals web_url, ignoring case.
                    // Unlike the position overload, null pictures are not skipped, so a null
                    // element throws at the log call.
                    if (web_urlNew.equalsIgnoreCase(web_url)) {
                        currentIndex = i;
                    }
                }
                Logger.LOG(TAG, ">>>>>>++++++" + "weiboPics.getWeb_url ==" + weiboPic.getUrl());
                String originURL = weiboPics.get(i).getUrl();
                thumbnailList.add(originURL);
                if (originURL != null && originURL.contains("thumb180")) {
                    originURL = weiboPics.get(i).getUrl().replace("thumb180", "large");
                } else if (originURL != null && originURL.contains("orj360")) {
                    originURL = weiboPics.get(i).getUrl().replace("orj360", "large");
                }
                authorNameList.add("");
                galleryurlList.add(originURL);
            }
        }
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGallerysingle(String image_id, String nickname, String thumbnailurl, String galleryurl, int starid, String starName, String come_from) {
        Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle>>>>>>");
        Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle nickname==" + nickname);
        Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle thumbnailurl==" + thumbnailurl);
        Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle galleryurl==" + galleryurl);
        ArrayList<String> authorNameList = new ArrayList<String>();
        ArrayList<String> thumbnailList = new ArrayList<String>();
        ArrayList<String> galleryurlList = new ArrayList<String>();
        authorNameList.add(nickname);
        // Single image with context. img_id, starid, starName and come_from ride along, and
        // thumbnailList is attached only for a usable thumbnail URL.
        if (thumbnailurl != null && !thumbnailurl.equalsIgnoreCase("") && !thumbnailurl.equalsIgnoreCase("null")) {
            thumbnailList.add(thumbnailurl);
        }
        galleryurlList.add(galleryurl);
        int currentIndex = 0;
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putExtra("img_id", image_id);
        if (thumbnailurl != null && !thumbnailurl.equalsIgnoreCase("") && !thumbnailurl.equalsIgnoreCase("null")) {
            intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        }
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", currentIndex);
        intent.putExtra("starid", starid);
        intent.putExtra("starName", starName);
        intent.putExtra("come_from", come_from);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToImageGalleryIns(ArrayList<String> thumbnailList, ArrayList<String> galleryurlList, int currentIndex) {
        Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle thumbnailList==" + thumbnailList);
        Logger.LOG(TAG, ">>>>>>++++++" + "jumpToImageGallerysingle galleryurlList==" + galleryurlList);
        // Sends an empty author list with the caller's thumbnail and gallery lists; currentIndex
        // is sent as given.
        ArrayList<String> authorNameList = new ArrayList<String>();
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), ImageGallery.class);
        intent.putStringArrayListExtra("authorNameList", authorNameList);
        intent.putStringArrayListExtra("thumbnailList", thumbnailList);
        intent.putStringArrayListExtra("galleryurlList", galleryurlList);
        intent.putExtra("currentIndex", currentIndex);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2LoginRegisterAc(Context context, int flag, int login_from) {
        Intent intent = new Intent();
        // flag goes under from and login_from under its own key; jump2IdolCardActivity passes 0
        // and 1.
        intent.setClass(context, MainRegisterLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", flag);
        mBundle.putInt("login_from", login_from);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public static void jump2BindPhoneAc(Context context, int flag) {
        Intent intent = new Intent();
        intent.setClass(context, IdolBindPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", flag);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public static void jump2BindPhoneAc(Context context, int flag, UserLoginResponse response) {
        Intent intent = new Intent();
        intent.setClass(context, IdolBindPhoneActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", flag);
        // The login response goes in with putSerializable, so UserLoginResponse must implement
        // Serializable for this to compile.
        mBundle.putSerializable("loginResponse", response);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public static void jump2IdolUserAgreementAc() {
        // Opens the fixed user-agreement page through the context-free browser overload, so no
        // from code is attached.
        jumpToBrower("https://m.fanapp.example/h5/user_agreement.html");
    }

    public static void jump2ResetPwdAc(Context context, String token) {
        Intent intent = new Intent();
        intent.setClass(context, IdolResetPasswordFinalActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        // The reset token travels under token.
        mBundle.putString("token", token);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public static void jump2MainActivity(Context context) {
        // Default from code 1.
        jump2MainActivity(context, 1);
    }

    public static void jump2MainActivity(Context context, int flag) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", flag);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public static void jump2MainActivity(Context context, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The caller's bundle becomes the whole set of extras, and no from is added.
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2SystemMsgAc(Context context, int flag) {
        Intent intent = new Intent();
        intent.setClass(context, MainIdolSystemMsgActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("from", flag);
        intent.putExtras(mBundle);
        context.startActivity(intent);
    }

    public static void jump2XingchengAc(Context context, int flag, String liveId, int m_starId) {
        Intent intent = new Intent();
        // Opens MainLiveDetail, with liveId under _id and m_starId under starid.
        intent.setClass(context, MainLiveDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", flag);
        bundle.putString("_id", liveId);
        bundle.putInt("starid", m_starId);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2WeiboOnlineAc(Context context, int flag, int starid) {
        Intent intent = new Intent();
        intent.setClass(context, MainFoundWeiboOnLine.class);
        // Extras go straight onto the intent rather than through a Bundle; the result is the same.
        intent.putExtra("from", flag);
        intent.putExtra("starid", starid);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jump2WeiboOnlineAcwithsubstar(int starid, StarInfoListItem substarInfoListItem) {
        // With network, the sub-star's id and name are saved to WeiboIdolParamSharedPreference
        // before startActivity, and only the main starid goes in the bundle. Without network only
        // a toast shows. substarInfoListItem must be non-null.
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            int currentsubIdolid = substarInfoListItem.getSid();
            String currentsubIdolName = substarInfoListItem.getName();
            Logger.LOG(TAG, ">>>>>>++++++" + "rootviewRelativeLayout currentsubIdolid ==" + currentsubIdolid);
            Logger.LOG(TAG, ">>>>>>++++++" + "rootviewRelativeLayout currentsubIdolName ==" + currentsubIdolName);
            Logger.LOG(TAG, ">>>>>>++++++" + "rootviewRelativeLayout substarInfoListItem.getSid ==" + substarInfoListItem.getSid());
            WeiboIdolParamSharedPreference.getInstance().setWeiboIdolId(IdolApplication.getContext(), currentsubIdolid);
            WeiboIdolParamSharedPreference.getInstance().setWeiboIdolName(IdolApplication.getContext(), currentsubIdolName);
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), MainFoundWeiboOnLine.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public static void jump2MainPlanDetail(Context context, int flag, String id, int planType) {
        Intent intent = new Intent();
        intent.setClass(context, MainPlanDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The flag argument travels under starid, next to the plan _id and planType.
        bundle.putInt("starid", flag);
        bundle.putString("_id", id);
        bundle.putInt("planType", planType);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2MainFoundPlan(Context context, int flag) {
        Intent intent = new Intent();
        intent.setClass(context, MainFoundPlan.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // flag is sent under starid.
        bundle.putInt("starid", flag);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2YouZan(Context context, String signUrl) {
        Intent intent = new Intent();
        intent.setClass(context, YouzansyncWebActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // signUrl travels under sign_url.
        bundle.putString("sign_url", signUrl);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2MainNoticeFragmentInteractiveReviewMain(Context context) {
        // Uses the caller's Context; the reply variant below starts on the application Context
        // instead.
        Intent intent = new Intent(context, MainNoticeFragmentInteractiveReviewMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void jump2MainNoticeFragmentInteractiveReplyMain(Context context) {
        Intent intent = new Intent(IdolApplication.getContext(), MainNoticeFragmentInteractiveReplyMain.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2TransitActivity(Uri uri) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Hands the URI to TransitActivity as intent data.
        intent.setData(uri);
        intent.setClass(IdolApplication.getContext(), TransitActivity.class);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2GlowStick(Context context, int starId, String starName) {
        Intent intent = new Intent();
        intent.setClass(context, GlowStickActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The keys here are startId and startName, not the starId and starName spellings used
        // elsewhere in this class.
        bundle.putInt("startId", starId);
        bundle.putString("startName", starName);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * This and the next two methods share one shape, a starid bundle started on the application
     * Context; only the target class differs.
     */
    public static void jump2VideoLatestMore(int starid) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainFoundVideoHomePageIdolLatestMore.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("starid", starid);
        intent.putExtras(mBundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2VideoRecommendMore(int starid) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainFoundVideoHomePageIdolMore.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("starid", starid);
        intent.putExtras(mBundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2VideoShareMore(int starid) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainFoundVideoHomePageOriginNew.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle mBundle = new Bundle();
        mBundle.putInt("starid", starid);
        intent.putExtras(mBundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2SocialCommentsSingle(String from, int starid, String messageid, String commentid) {
        // userfloor 0, so the userFloor extra is left out.
        jump2SocialCommentsSingle(from, starid, messageid, commentid, 0);
    }

    public static void jump2SocialCommentsSingle(String from, int starid, String messageid, String commentid, int userfloor) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), SocialCommentsSingle.class);
        Bundle mbudle = new Bundle();
        mbudle.putString("messageid", messageid);
        mbudle.putString("commentid", commentid);
        mbudle.putInt("starid", starid);
        // The from string is stored under type, and userFloor is added only for a positive floor.
        mbudle.putString("type", from);
        if (userfloor > 0) {
            mbudle.putInt("userFloor", userfloor);
        }
        intent.putExtras(mbudle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2QuanziCommentsSingle(int from, String qzid, String messageid, String commentid) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), QuanziCommentsSingle.class);
        Bundle mbudle = new Bundle();
        mbudle.putString("messageid", messageid);
        mbudle.putString("commentid", commentid);
        mbudle.putString("qzid", qzid);
        mbudle.putInt("from", from);
        intent.putExtras(mbudle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2SubscribeCommentsSingle(String messageid, String commentid) {
        Intent intent = new Intent();
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), SubscribeCommentsSingle.class);
        Bundle bundle = new Bundle();
        bundle.putString("messageid", messageid);
        bundle.putString("commentid", commentid);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2PlanCommentsSingle(String qzid, String messageid, String commentid) {
        Intent intent = new Intent();
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), PlanCommentsSingle.class);
        Bundle bundle = new Bundle();
        bundle.putString("messageid", messageid);
        bundle.putString("commentid", commentid);
        bundle.putString("qzid", qzid);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2FollowAdd(Context context, int fromScreenName) {
        Intent intent = new Intent();
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, FollowAddActivity.class);
        intent.putExtra("fromScreenName", fromScreenName);
        context.startActivity(intent);
    }

    public static void jump2FollowStar(Context context) {
        Intent intent = new Intent();
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(context, FollowStarActivity.class);
        context.startActivity(intent);
    }

    public static void jump2IdolCardActivity(Context context) {
        // A login state other than 1 opens login or register with from 0 and login_from 1. When
        // logged in, the card screen opens either way; getNeedbindPhone changes only the log line.
        if (UserParamSharedPreference.getInstance().getUserLoginState(context) != 1) {
            jump2LoginRegisterAc(context, 0, 1);
        } else {
            boolean needbindPhone = IdolUtil.getNeedbindPhone();
            Logger.LOG(TAG, ">>>>>>++++++是否需要实名认证 - needBindphone ==" + needbindPhone);
            if (!needbindPhone) {
                Logger.LOG(TAG, ">>>>++++++++++不需要打开实名认证 - !needBindphone>>>>");
                Intent intent = new Intent();
                //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, IdolCardActivity.class);
                context.startActivity(intent);
            } else {
                Logger.LOG(TAG, ">>>>++++++++++需要打开实名认证 - needBindphone>>>>");
                Intent intent = new Intent();
                //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, IdolCardActivity.class);
                context.startActivity(intent);
            }
        }
    }

    public static void jump2SearchStar(Context context, int fromScreenName, ArrayList<FollowStarEntity> followStarList) {
        Intent intent = new Intent();
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromScreenName", fromScreenName);
        // followStarList travels as a Parcelable list under FollowStarList.
        intent.putParcelableArrayListExtra("FollowStarList", followStarList);
        intent.setClass(context, SearchStarActivity.class);
        context.startActivity(intent);
    }

    public static void jump2SearchMoreStar(Context context, int fromScreenName, String keyWord, String searchType, ArrayList<FollowStarEntity> followStarList, ArrayList<FollowStarEntity> searchStarList) {
        Intent intent = new Intent();
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("fromScreenName", fromScreenName);
        intent.putExtra("keyWord", keyWord);
        intent.putExtra("searchType", searchType);
        // Both lists travel as Parcelable lists, with keyWord and searchType as strings.
        intent.putParcelableArrayListExtra("FollowStarList", followStarList);
        intent.putParcelableArrayListExtra("SearchStarList", searchStarList);
        intent.setClass(context, SearchStarMoreActivity.class);
        context.startActivity(intent);
    }

    public static void jump2IdolPlayerActivityFromFeed(Context context, String videoUrl, String videoName, int from, StarInfoListItem starInfoListItem, String id) {
        Intent intent = new Intent();
        intent.setClass(context, IdolPlayerActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        // 不显示预览页面
        bundle.putBoolean("showAdPre", false);
        bundle.putInt("from", from);
        // The star travels as idolsocialstarInfoListItem and id as idolsocialDetailid.
        bundle.putParcelable("idolsocialstarInfoListItem", starInfoListItem);
        bundle.putString("idolsocialDetailid", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2MainPersonalStarsocialIdolPageActivity(StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainPersonalStarsocialIdolPageActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2StarStrokeList(int starId, String starName, StarPlanSingleResponse starPlanSingleResponse, int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokeListActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starId", starId);
        bundle.putString("starName", starName);
        bundle.putParcelable("starPlanSingleResponse", starPlanSingleResponse);
        // mRedDotStatus is stored under from.
        bundle.putInt("from", mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2StrokeDetailPhoto(Context context, int starId, String id, String from) {
        Intent intent = new Intent();
        // No FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity; as the comments
        // elsewhere in this file say, a non-Activity Context needs that flag.
        intent.setClass(context, MainPlanDetailPhoto.class);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starId);
        bundle.putString("_id", id);
        bundle.putString("action", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2StrokeDetailVideo(Context context, int starId, String id, String from) {
        Intent intent = new Intent();
        // No new-task flag, so context should be an Activity, as in jump2StrokeDetailPhoto.
        intent.setClass(context, MainPlanDetailVideo.class);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starId);
        bundle.putString("_id", id);
        bundle.putString("action", from);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    public static void jump2IdolPlayerActivityFromNews(String videoUrl, String videoName) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // No showAdPre or from extras: the player gets only the URL and name.
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2StarRankListActivity(int starId, String starName, int categoryId, int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarRankListActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starId", starId);
        bundle.putString("starName", starName);
        bundle.putInt("rankType", categoryId);
        // Defaults to DateType.week and rankMonthIndex -1, and mRedDotStatus goes under from.
        bundle.putString("dateType", DateType.week.getDateType());
        bundle.putInt("rankMonthIndex", -1);
        bundle.putInt("from", mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2StarRankListActivity(int starId, String starName, int categoryId, String selectedDateType, int monthIndex, int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarRankListActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starId", starId);
        bundle.putString("starName", starName);
        bundle.putInt("rankType", categoryId);
        bundle.putString("dateType", selectedDateType);
        // The caller picks the date type and month. The month index goes under monthIndex here,
        // while the overload above writes rankMonthIndex.
        bundle.putInt("monthIndex", monthIndex);
        bundle.putInt("from", mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2MediaSocialAc(StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), MediaSocialActivity.class);
        Bundle bundle = new Bundle();
        // starInfoListItem must be non-null, and SensorsApi.sensorsMediaSocial runs after
        // startActivity.
        bundle.putInt("starid", starInfoListItem.getSid());
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
        //神策添加--新媒体微社交作品入口
        SensorsApi.sensorsMediaSocial(starInfoListItem);
    }

    public static void openBrowser(Context context, String url) {
        Intent intent = new Intent();
        // Opens url through a system chooser. resolveActivity checks that some app handles the
        // VIEW intent, and if none does a short toast shows instead. The resolved class name goes
        // to the log. No new-task flag is set, so context should be an Activity.
        intent.setAction("android.intent.action.VIEW");
        Uri contentUrl = Uri.parse(url);
        intent.setData(contentUrl);
        if (intent.resolveActivity(context.getPackageManager()) != null) {
            ComponentName componentName = intent.resolveActivity(context.getPackageManager());
            String name = componentName.getClassName();
            Logs.i("componentName = " + name);
            context.startActivity(Intent.createChooser(intent, "请选择浏览器"));
        } else {
            Toast.makeText(context.getApplicationContext(), "请下载浏览器", Toast.LENGTH_SHORT).show();
        }
    }

    public static void jump2Report(String qzid, String contentid, String reporttype, String type) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainFoundReport.class);
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // Report fields are sent under quanzi_ keys, plus type.
        bundle.putString("quanzi_id", qzid);
        bundle.putString("quanzi_contentid", contentid);
        bundle.putString("quanzi_reporttype", reporttype);
        bundle.putString("type", type);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2IdolPlayerActivityFromSubscribe(IdolsubscribeDetail IdolsubscribeDetail, String videoUrl, String videoName, String urlPage, int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putString("videoUrl", videoUrl);
        bundle.putString("videoName", videoName);
        // urlPage travels as url_page and mRedDotStatus under from.
        bundle.putString("url_page", urlPage);
        // 不显示预览页面
        bundle.putBoolean("showAdPre", false);
        bundle.putInt("from", mRedDotStatus);
        bundle.putParcelable("idolsubscribeDetail", IdolsubscribeDetail);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2ShareWxAc(StarInfoListItem starInfoListItem) {
        Intent shareIntent = new Intent(IdolApplication.getContext(), Share2WxActivity.class);
        // 如果在非activity中使用startActivity，一定要加上，否则会出
        shareIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // android.util.AndroidRuntimeException: Calling startActivity() from
        // outside of an Activity context requires the FLAG_ACTIVITY_NEW_TASK
        // flag.
        Bundle bundle = new Bundle();
        // The star goes under StarInfoListItem, the same key jump2ResignAc uses.
        bundle.putParcelable("StarInfoListItem", starInfoListItem);
        shareIntent.putExtras(bundle);
        IdolApplication.getContext().startActivity(shareIntent);
    }

    public static void jump2MainPlanDetailV2(int starId, String id, int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokeDetailActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starId);
        bundle.putString("_id", id);
        // mRedDotStatus is stored under from.
        bundle.putInt("from", mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2StarStrokePhotoAndVideo(int starid, String starname, String planId, String from, int selectTab) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokePhotoAndVideoActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putString("starName", starname);
        bundle.putString("_id", planId);
        // from travels as come_from, and selectTab is sent as given.
        bundle.putString("come_from", from);
        bundle.putInt("selectTab", selectTab);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    //主图景图片详情.
    public static void jump2StarStrokePhotoListActivity(int starid, StarInfoListItem starInfoListItem, String action, String id, String come_from) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarStrokePhotoListActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        bundle.putString("_id", id);
        // action and come_from are sent as given.
        bundle.putString("action", action);
        bundle.putString("come_from", come_from);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void Jump2StarPhotoAlbumListActivity(int starid, StarInfoListItem starInfoListItem, String action, String id, String come_from) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarPhotoAlbumListActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starid", starid);
        bundle.putParcelable("starInfoListItem", starInfoListItem);
        bundle.putString("_id", id);
        // action and come_from are sent as given.
        bundle.putString("action", action);
        bundle.putString("come_from", come_from);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void Jump2MainPlanStarPhotoMainByStroke(PhotoJumpItem photoJumpItem) {
        if (photoJumpItem != null) {
            // The photo list goes through PhotoListManager before the launch instead of the
            // bundle. from is 10071 here and 10070 in the album variant below. A null item opens
            // nothing.
            PhotoListManager.getInstance().setStarPlanPhotoHds(photoJumpItem.getStarPlanPhotoHdArrayList());
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), StarPhotoFullActivity.class);
            //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", photoJumpItem.getStarId());
            bundle.putString("starName", photoJumpItem.getStarName());
            bundle.putInt("from", 10071);
            bundle.putInt("position", photoJumpItem.getPosition());
            bundle.putInt("allcount", photoJumpItem.getAllCount());
            bundle.putInt("currentPage", photoJumpItem.getCurrentPage());
            bundle.putString("_id", photoJumpItem.getId());
            bundle.putString("offset", photoJumpItem.getOffset());
            bundle.putString("come_from", photoJumpItem.getCome_from());
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }
    }

    public static void Jump2MainPlanStarPhotoMainByAlbum(PhotoAlbumJumpItem photoAlbumJumpItem) {
        if (photoAlbumJumpItem != null) {
            // Album list goes through PhotoListManager; from is 10070.
            PhotoListManager.getInstance().setStarPlanPhotoAlbums(photoAlbumJumpItem.getStarPlanPhotoAlbumArrayList());
            Intent intent = new Intent();
            intent.setClass(IdolApplication.getContext(), StarPhotoFullActivity.class);
            //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", photoAlbumJumpItem.getStarId());
            bundle.putString("starName", photoAlbumJumpItem.getStarName());
            bundle.putInt("from", 10070);
            bundle.putInt("position", photoAlbumJumpItem.getPosition());
            bundle.putInt("allcount", photoAlbumJumpItem.getAllCount());
            bundle.putInt("currentPage", photoAlbumJumpItem.getCurrentPage());
            bundle.putString("_id", photoAlbumJumpItem.getId());
            bundle.putString("offset", photoAlbumJumpItem.getOffset());
            bundle.putString("come_from", photoAlbumJumpItem.getCome_from());
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }
    }

    public static void jump2MainQuanziShieldActivity(int from, String qzid, String messageid, String black_userid, int admin, int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // The caller chooses from. The message-level helper below sends 0, and the comment and
        // reply helpers send 1.
        bundle.putInt("from", from);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2MainQuanziShieldActivity(String qzid, String messageid, String black_userid, int admin, int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // from 0 with no comment id.
        bundle.putInt("from", 0);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2MainQuanziShieldActivitycomment(String qzid, String messageid, String commentid, String black_userid, int admin, int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // from 1 plus commentid.
        bundle.putInt("from", 1);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("commentid", commentid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2MainQuanziShieldActivityrecomment(String qzid, String messageid, String recommentid, String black_userid, int admin, int superadmin) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MainQuanziShieldActivity.class);
        //仅用于在service里跳转activity时加，不然会抛Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // from 1 plus recommentid.
        bundle.putInt("from", 1);
        bundle.putString("qzid", qzid);
        bundle.putString("messageid", messageid);
        bundle.putString("recommentid", recommentid);
        bundle.putString("black_userid", black_userid);
        bundle.putInt("admin", admin);
        bundle.putInt("superadmin", superadmin);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2LevelScoreRule(int current) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), ModifyProfileLevel.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("defaultPager", current);
        intent.putExtras(bundle);
        // Starts through IdolApplication.getInstance() rather than getContext(); the new-task flag
        // covers either.
        IdolApplication.getInstance().startActivity(intent);
    }

    /**
     * 明星周、月等排行详情
     */
    public static void jump2StarRankDetail(int starid, String starName, String dateType, int mRedDotStatus) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), StarRankDetailActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("starId", starid);
        bundle.putString("starName", starName);
        bundle.putString("dateType", dateType);
        // mRedDotStatus goes under fromScreen here, not from.
        bundle.putInt("fromScreen", mRedDotStatus);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2PhotoSelector() {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), PhotoSelectorActivity.class);
        //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // Opens with a fixed album label.
        bundle.putString("albumName", "最近照片");
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2IdolGuardian(int starid) {
        // A login state other than 1 calls IdolUtil.jumpTouserLogin(). Otherwise the guardian
        // screen opens for starid, and the overload below adds from under reward.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
            IdolUtil.jumpTouserLogin();
        } else {
            Intent intent = new Intent();
            //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), IdolGuardianMain.class);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }
    }

    public static void jump2IdolGuardian(int starid, String from) {
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1) {
            IdolUtil.jumpTouserLogin();
        } else {
            Intent intent = new Intent();
            //如果在非activity中使用startActivity，一定要加上，否则会出android.util.AndroidRuntimeException: Calling startActivity() from outside of an Activity  context requires the FLAG_ACTIVITY_NEW_TASK flag.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), IdolGuardianMain.class);
            Bundle bundle = new Bundle();
            bundle.putInt("starid", starid);
            bundle.putString("reward", from);
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        }
    }

    public static void jump2SimplePlayer(String pathUrl, int from) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), IdolPlayerActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // Minimal player launch: empty name, no pre-roll, and the caller's from.
        bundle.putString("videoUrl", pathUrl);
        bundle.putString("videoName", "");
        bundle.putBoolean("showAdPre", false);
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2SupportIdols(String userid) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), MySupportIdolsActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        // userid goes under userid.
        bundle.putString("userid", userid);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToModifysetting(int from) {
        Intent intent = new Intent();
        // Application-Context twin of jumpToSetting.
        intent.putExtra("from", from);
        intent.setClass(IdolApplication.getContext(), ModifysettingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpToModifysettingNotify() {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), ModifysettingActivityNotify.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jumpIdolFanRankMain() {
        // Without network only a toast shows. The report call is wrapped, so a failure in it is
        // printed and the screen still opens.
        boolean networkConnected = IdolUtil.checkNet(IdolApplication.getContext());
        if (networkConnected) {
            try {
                ReportApi.mtaRequst(new HashMap<>(), "tab_discovery_fanslist_click");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), IdolFanRankMain.class);
            IdolApplication.getContext().startActivity(intent);
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public static void jumpIdolActivityMore() {
        // Same pattern as jumpIdolFanRankMain; the project screen gets mainProjectType 100740.
        boolean networkConnected = IdolUtil.checkNet(IdolApplication.getContext());
        if (networkConnected) {
            try {
                ReportApi.mtaRequst(new HashMap<>(), "tab_discovery_activity_more");
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), MainProjectconfluenceActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("mainProjectType", 100740);
            intent.putExtras(bundle);
            IdolApplication.getContext().startActivity(intent);
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    public static void jump2OpenVip() {
        // Logged-out users go to login; logged-in users go through jump2PayAc.
        boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        if (userIsLogin) {
            jump2PayAc();
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    public static void jumpToVipPayAc() {
        // Unlike jump2OpenVip, a login state other than 1 opens the VIP center rather than login.
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        if (loginState == 1) {
            //已登录
            jump2PayAc();
        } else {
            jump2VipCenter();
        }
    }

    public static void jump2PayAc() {
        // The vip_buy_url value from SPUtils decides. Empty or missing opens MainPayActivity;
        // otherwise the URL opens in BrowserActivity with from 1041706.
        String vipBuyUrl = (String) SPUtils.get(IdolApplication.getContext(), "vip_buy_url", "");
        if (TextUtils.isEmpty(vipBuyUrl)) {
            //本地支付能力实现
            jumpNonData(IdolApplication.getContext(), MainPayActivity.class);
        } else {
            jumpToBrower(IdolApplication.getContext(), vipBuyUrl);
        }
    }

    public static void jump2PayAcViparea() {
        // Same choice as jump2PayAc behind a login check, and the browser path stores to_pay true
        // in SPUtils first.
        boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        if (userIsLogin) {
            String vipBuyUrl = (String) SPUtils.get(IdolApplication.getContext(), "vip_buy_url", "");
            if (TextUtils.isEmpty(vipBuyUrl)) {
                //本地支付能力实现
                jumpNonData(IdolApplication.getContext(), MainPayActivity.class);
            } else {
                SPUtils.put(IdolApplication.getContext(), "to_pay", true);
                jumpToBrower(IdolApplication.getContext(), vipBuyUrl);
            }
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    public static void jumpToVipDetail(Context context, int from) {
        Intent intent = new Intent();
        intent.setClass(context, MainvipOpenDetail.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // from goes under from.
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    public static void jump2VipCenter() {
        // The no-argument form attaches an empty bundle, so from and needJumpHomePage are absent.
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), VipCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2VipCenter(int from) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), VipCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2VipCenter(int from, boolean needJumpHomePage) {
        Intent intent = new Intent();
        intent.setClass(IdolApplication.getContext(), VipCenterActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Bundle bundle = new Bundle();
        bundle.putInt("from", from);
        // Adds needJumpHomePage to the from form.
        bundle.putBoolean("needJumpHomePage", needJumpHomePage);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    public static void jump2WalletDetail() {
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        if (loginState == 1) {
            //已登录
            // An empty coin_buy_url opens the native wallet; otherwise the URL opens in the
            // browser. The URL is logged before the choice.
            String coinBuyUrl = (String) SPUtils.get(IdolApplication.getContext(), "coin_buy_url", "");
            Logs.i("跳转钱包页：" + coinBuyUrl);
            if (TextUtils.isEmpty(coinBuyUrl)) {
                //本地支付能力实现
                jumpNonData(IdolApplication.getContext(), MainWalletDetail.class);
            } else {
                jumpToBrower(IdolApplication.getContext(), coinBuyUrl);
            }
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    public static void jump2MomentAc(int defaultStatus, StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), MomentActivity.class);
        Bundle bundle = new Bundle();
        // defaultStatus is stored under defaulTab, and the UV report runs after startActivity.
        bundle.putInt("defaulTab", defaultStatus);
        bundle.putParcelable("star", starInfoListItem);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
        ReportApi.mtaMomentUv(starInfoListItem);
    }

    /** 烟花
     * @param starInfoListItem
     */
    public static void jumpFireworkDetail(StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), FireWorkMainpage.class);
        Bundle bundle = new Bundle();
        // The star goes under star.
        bundle.putParcelable("star", starInfoListItem);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 卡片详情页
     */
    public static void jump2CardDetail(IdolCard idolCard) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), CardDetailActivity.class);
        Bundle bundle = new Bundle();
        // The card goes under idolCard.
        bundle.putParcelable("idolCard", idolCard);
        intent.putExtras(bundle);
        IdolApplication.getContext().startActivity(intent);
    }

    /**
     * 跳转卡片兑换页
     */
    public static void jump2Exchange() {
        boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        // Logged-out users go to login instead of the exchange screen.
        if (userIsLogin) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), ExchangeActivity.class);
            IdolApplication.getContext().startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    public static void jump2IdolSprite() {
        // Logged-out users go to login.
        boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        if (userIsLogin) {
            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), IdolSpriteActivity.class);
            IdolApplication.getContext().startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    /**
     * 打开精灵页面，openType 为打开来源
     */
    public static void jump2IdolSprite(int openType) {
        boolean userIsLogin = PublicMethod.userIsLogin(IdolApplication.getContext());
        if (userIsLogin) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // openType goes under opentype.
            bundle.putInt("opentype", openType);
            intent.putExtras(bundle);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setClass(IdolApplication.getContext(), IdolSpriteActivity.class);
            IdolApplication.getContext().startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }

    /**
     * 激励视频页面
     */
    public static void jump2RewardVideo(Context context, ArrayList<CurrGif> gifts) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // gifts goes in as Serializable. The class is set with the application Context, but the
        // launch uses context.
        bundle.putSerializable("gifts", gifts);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), RewardVideoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 删除确认页
     */
    public static void jump2DeleteCheck(Context context, CheckItem item) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The item goes under checkItem. The class is set with the application Context, and the
        // launch uses context.
        bundle.putParcelable("checkItem", item);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setClass(IdolApplication.getContext(), DeleteCheckActivity.class);
        context.startActivity(intent);
    }

    /**
     * 短视频页面
     */
    public static void jump2VideoFeed(Context context, StarInfoListItem starInfoListItem) {
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // setFlags leaves FLAG_ACTIVITY_SINGLE_TOP as the only flag, so there is no new-task flag
        // and context should be an Activity. starInfoListItem must be non-null.
        bundle.putInt("sid", starInfoListItem.getSid());
        bundle.putString("starName", starInfoListItem.getName());
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setClass(context, VideoFeedActivity.class);
        context.startActivity(intent);
    }

    /**
     * 空白页面，按 type 显示内容
     */
    public static void jump2Blank(Context context, int type) {
        Intent intent = new Intent(context, BlankActivity.class);
        // No flags at all, so context should be an Activity; isShowFinish is fixed at true.
        intent.putExtra("type", type);
        intent.putExtra("isShowFinish", true);
        context.startActivity(intent);
    }

    /**
     * 账号列表页面
     */
    public static void jump2AccountList(Context context, ArrayList<IdolAccount> phoneAccounts, String phone) {
        Intent intent = new Intent(context, AccountListActivity.class);
        Bundle bundle = new Bundle();
        // accounts goes in as Serializable, together with phone.
        bundle.putSerializable("accounts", phoneAccounts);
        bundle.putString("phone", phone);
        intent.putExtras(bundle);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * 跳转我的兑换券
     */
    public static void jumpToMyCouponByHttp(Context context) {
        // When logged in, the stored session cookie is added to the coupon page URL as the
        // sessionid parameter and opened in BrowserActivity. Otherwise login opens.
        int loginState = UserParamSharedPreference.getInstance().getUserLoginState(context);
        if (loginState == 1) {
            String sessionId = UsercookieSharedPreference.getInstance().getCookie(context);
            String url = "https://m.fanapp.example/2020_11s/quan.php?sessionid=" + sessionId;
            Intent intent = new Intent();
            intent.setClass(context, BrowserActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("url", url);
            context.startActivity(intent);
        } else {
            IdolUtil.jumpTouserLogin();
        }
    }



}
