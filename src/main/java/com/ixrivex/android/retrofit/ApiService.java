/*
 * Declares, as Retrofit annotations on one interface, the HTTP requests the app sends to its
 * servers, each returning an RxJava 1 Observable of a reply model. Retrofit builds the
 * implementation at runtime. Calling a method only builds a cold Observable; the request is sent
 * when it is subscribed, and again for each further subscription. Most methods take the full
 * endpoint as an @Url argument plus a map of query or form parameters, so the caller picks the
 * address and the server action. A smaller set fix an absolute address in the annotation, and one
 * uses a relative path resolved against the Retrofit base URL. Reply bodies become the declared
 * types through the converter registered on the Retrofit instance, except ResponseBody returns,
 * which arrive raw.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.activity.main.comments.bean.BaseComment;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentListResponse;
import com.ixrivex.android.activity.main.comments.bean.BaseCommentResponse;
import com.ixrivex.android.activity.main.firework.data.FireworkListResponse;
import com.ixrivex.android.activity.main.firework.data.FireworkResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianDetailSetResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianListcalendarResponse;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayItemList;
import com.ixrivex.android.activity.main.guardian.bean.IdolGuardianPayResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusive;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardIndex;
import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.activity.main.idolcard.IdolSpriteStar;
import com.ixrivex.android.activity.main.rankdetail.starconfig.StarUserConfigInfo;
import com.ixrivex.android.activity.main.resign.IdolResignResponse;
import com.ixrivex.android.activity.main.sprite.IdolSprite;
import com.ixrivex.android.activity.main.sprite.IdolSpriteAccResp;
import com.ixrivex.android.activity.main.sprite.IdolSpriteCard;
import com.ixrivex.android.activity.main.sprite.IdolSpriteStarCollectResp;
import com.ixrivex.android.activity.main.sprite.IdolSpriteTaskResp;
import com.ixrivex.android.activity.youzan.YouZanLoginResponse;
import com.ixrivex.android.apis.AppUpdateState;
import com.ixrivex.android.apis.BindPhoneResponse;
import com.ixrivex.android.apis.DiamondCountResponse;
import com.ixrivex.android.apis.ExchangeCoinResponse;
import com.ixrivex.android.apis.FansGuardListResponse;
import com.ixrivex.android.apis.FansRankListResponse;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.GetFoundTabNotifyResponse;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowAddResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeFollowDelResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeHomepageStarListResponse;
import com.ixrivex.android.apis.GetMainPersonalStarsocialIdolPageListResponse;
import com.ixrivex.android.apis.GetUserFollowResponse;
import com.ixrivex.android.apis.GetUserInfoResponse;
import com.ixrivex.android.apis.GetUserVipInfoResponse;
import com.ixrivex.android.apis.GetsubscribeUnreadResponse;
import com.ixrivex.android.apis.GuardRankListResponse;
import com.ixrivex.android.apis.GuardStarListResponse;
import com.ixrivex.android.apis.HomePageGetUnofficialFeedListResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoListResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoResponse;
import com.ixrivex.android.apis.HomePageMainFeedVideoUsershareListResponse;
import com.ixrivex.android.apis.IdolFaceImgPromoteResponse;
import com.ixrivex.android.apis.IdolMainVideoResponse;
import com.ixrivex.android.apis.IdolNewsPlanListResponse;
import com.ixrivex.android.apis.IdolsocialDetailFeedsingleResponse;
import com.ixrivex.android.apis.IdolsocialDetailViewsResponse;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessagecommentResponse;
import com.ixrivex.android.apis.LightenState;
import com.ixrivex.android.apis.LogFeedViewsResponse;
import com.ixrivex.android.apis.LogNewsViewsResponse;
import com.ixrivex.android.apis.LogQuanziViewsResponse;
import com.ixrivex.android.apis.MainQuanziHuatiAttitudeResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageListResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopResponse;
import com.ixrivex.android.apis.RankStarInfoResponse;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.SetUserSubscribeListResponse;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.ShareSetVoteResponse;
import com.ixrivex.android.apis.SignState;
import com.ixrivex.android.apis.StarInfoListTestResponse;
import com.ixrivex.android.apis.StarPlanMonthListResponse;
import com.ixrivex.android.apis.StarPlanNewsAttitudeResponse;
import com.ixrivex.android.apis.StarPlanNewsCommentListResponsev2;
import com.ixrivex.android.apis.StarPlanNewsResponse;
import com.ixrivex.android.apis.StarPlanPhotoAlbumListResponse;
import com.ixrivex.android.apis.StarPlanPhotoGenListResponse;
import com.ixrivex.android.apis.StarPlanPhotoHdListResponse;
import com.ixrivex.android.apis.StarPlanPhotoListResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoListResponse;
import com.ixrivex.android.apis.StarRankBannerResponse;
import com.ixrivex.android.apis.StarRankConfigResponse;
import com.ixrivex.android.apis.StarRankDateResponse;
import com.ixrivex.android.apis.StarRankListResponse;
import com.ixrivex.android.apis.StarcombinationInfoResponse;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.UserSignInInfoResponse;
import com.ixrivex.android.apis.VotePayResponse;
import com.ixrivex.android.apis.VoteStarResponse;
import com.ixrivex.android.apis.bean.AppNoticeResponse;
import com.ixrivex.android.apis.bean.BindResult;
import com.ixrivex.android.apis.bean.FollowStarResponse;
import com.ixrivex.android.apis.bean.GetGlowShareDataResponse;
import com.ixrivex.android.apis.bean.GetRecommendStarResponse;
import com.ixrivex.android.apis.bean.Gift;
import com.ixrivex.android.apis.bean.GiftMsg;
import com.ixrivex.android.apis.bean.GuardHonorResponse;
import com.ixrivex.android.apis.bean.HasSubtitle;
import com.ixrivex.android.apis.bean.HotStarResponse;
import com.ixrivex.android.apis.bean.IdolLive;
import com.ixrivex.android.apis.bean.IdolShureDataResponse;
import com.ixrivex.android.apis.bean.IdolTranslate;
import com.ixrivex.android.apis.bean.IdolWhiteList;
import com.ixrivex.android.apis.bean.IdolWorks;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.KoreaPlayingTip;
import com.ixrivex.android.apis.bean.KoreaTvSubtitleResponse;
import com.ixrivex.android.apis.bean.KoreaTvlive;
import com.ixrivex.android.apis.bean.LiveDanmu;
import com.ixrivex.android.apis.bean.LiveState;
import com.ixrivex.android.apis.bean.LoginFailTipState;
import com.ixrivex.android.apis.bean.LoginImg;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNew;
import com.ixrivex.android.apis.bean.MainFoundsocialDetailItem;
import com.ixrivex.android.apis.bean.MainRecommend;
import com.ixrivex.android.apis.bean.PatchItem;
import com.ixrivex.android.apis.bean.PatchSaleItem;
import com.ixrivex.android.apis.bean.PayStatus;
import com.ixrivex.android.apis.bean.PlayUrlData;
import com.ixrivex.android.apis.bean.PreLoginCode;
import com.ixrivex.android.apis.bean.QuanziBanned;
import com.ixrivex.android.apis.bean.ReplyBean;
import com.ixrivex.android.apis.bean.ResetMessageCountResponse;
import com.ixrivex.android.apis.bean.Score;
import com.ixrivex.android.apis.bean.SearchStarResponse;
import com.ixrivex.android.apis.bean.SendFlowerResponse;
import com.ixrivex.android.apis.bean.ServerTime;
import com.ixrivex.android.apis.bean.ShareItem;
import com.ixrivex.android.apis.bean.StarDotResponse;
import com.ixrivex.android.apis.bean.StarHomePage;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StarInteraction;
import com.ixrivex.android.apis.bean.StarListResponse;
import com.ixrivex.android.apis.bean.StarPlanMonthListItem;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.apis.bean.StarRankDetailResponse;
import com.ixrivex.android.apis.bean.StarStrokeMonthListResponse;
import com.ixrivex.android.apis.bean.Status;
import com.ixrivex.android.apis.bean.SupportIdol;
import com.ixrivex.android.apis.bean.SupportInfo;
import com.ixrivex.android.apis.bean.UnFollowStarResponse;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.bean.VipGoodsActivity;
import com.ixrivex.android.apis.bean.VipPowers;
import com.ixrivex.android.apis.bean.WeChatUser;
import com.ixrivex.android.apis.bean.WeiboBean;
import com.ixrivex.android.apis.bean.idol.IdolFeed;
import com.ixrivex.android.apis.bean.normal.NormalPayResponse;
import com.ixrivex.android.apis.bean.normal.NormalResponse;
import com.ixrivex.android.apis.bean.vip.IdolGetVipPowerResponse;
import com.ixrivex.android.apis.bean.vip.IdolVipPrivilege;
import com.ixrivex.android.apis.bean.weibo.WeiboComments;
import com.ixrivex.android.apis.loginregister.TouristsUserclearAllFollowResponse;
import com.ixrivex.android.apis.loginregister.TouristsUsercombineAllFollowResponse;
import com.ixrivex.android.apis.loginregister.UserLoginResponse;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ApiService {

    @FormUrlEncoded
    @POST
    Observable<UserLoginResponse> userLogin4Name(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Shares its shape and UserLoginResponse result with the other login and register calls around
     * it. Only the url and the keys placed in params tell the server which kind of login is meant.
     */
    @FormUrlEncoded
    @POST
    Observable<UserLoginResponse> userLogin4Phone(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<UserLoginResponse> phoneAccountLogin(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Query-map entries are appended to the given url after any query it already carries. An empty
     * map sends the url unchanged. A null key or value throws before the request, the same rule as
     * for form maps.
     */
    @GET
    Observable<WeChatUser> getWechatUserinfo(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Uses the same form-POST login shape as userLogin4Name, so callers can handle its
     * UserLoginResponse through the same path as the other logins.
     */
    @FormUrlEncoded
    @POST
    Observable<UserLoginResponse> userLogin4ThirdParty(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Registration also replies with UserLoginResponse, so a successful register can be handled
     * like a login result.
     */
    @FormUrlEncoded
    @POST
    Observable<UserLoginResponse> userRegister4Phone(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * The address and its action parameter are fixed in the annotation, so this call ignores the
     * Retrofit base URL and takes no arguments. Anything identifying the user must be added
     * outside this interface.
     */
    @GET("http://data.app-server.example/api_moblie_idol_theme.php?action=get_theme_unread_num")
    Observable<GetsubscribeUnreadResponse> getThemeUnreadNum();

    /**
     * Bind and unbind share one signature and the BindResult type. Which operation runs depends
     * only on the url passed in.
     */
    @GET
    Observable<BindResult> bindThirdPlatform(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BindResult> unBindThirdPlatform(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolVipPrivilege> getIdolVip(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolGetVipPowerResponse> getIdolVipDiscount(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * This call and the next two log or report events and reply with NormalResponse. Because the
     * Observable is cold, a caller that drops it without subscribing sends nothing to the server.
     */
    @GET
    Observable<NormalResponse> addPayLiveGift(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> logPayLiveViews(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> logLiveOnlineNums(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<PayStatus> getLiveUserPayStatus(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<UserInfo> getUserInfoDetail(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<QuanziBanned> getUserBannedState(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Fixed static address with no parameters. Repeated subscriptions re-fetch it, unless caching
     * is set up on the HTTP client outside this interface.
     */
    @GET("http://static.app-server.example/livelist/opentips.json")
    Observable<LoginFailTipState> getLoginFailTipState();

    /**
     * Retrofit passes the full generic type HttpData<List<LoginImg>> to the converter, so the
     * nested list is typed without any cast by the caller.
     */
    @GET("https://static.app-server.example/adv/login_bg.json")
    Observable<HttpData<List<LoginImg>>> getLoginImg();

    @GET
    Observable<IdolWorks> getIdolWorksList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * tvid and begin_time are primitives and are therefore always sent. For example, tvid 3 and
     * begin_time 0 add tvid=3&begin_time=0 to the url instead of leaving them out.
     */
    @GET
    Observable<HasSubtitle> getHasSubtitle(@Url String url, @Query("tvid") int tvid,
                                           @Query("begin_time") long begin_time);

    /**
     * Takes the same two always-sent query values as getHasSubtitle, but asks the converter for a
     * KoreaTvSubtitleResponse.
     */
    @GET
    Observable<KoreaTvSubtitleResponse> getLiveSubtitle(@Url String url, @Query("tvid") int tvid,
                                                        @Query("begin_time") long begin_time);


    @GET
    Observable<IdolLive> getPayLiveSingle(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Live gift list wrapped in HttpData, with the element type List<Gift> handed to the converter
     * intact.
     */
    @GET
    Observable<HttpData<List<Gift>>> getPayLiveGiftList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HotStarResponse> getHotStar(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Fixed address with its action in the query string, so it needs no arguments.
     */
    @GET("http://data.app-server.example/api_moblie_idol.php?action=get_found_notify")
    Observable<GetFoundTabNotifyResponse> getFoundNotify();

    /**
     * Overloaded with the url-and-map form below. An int argument selects this one, which fills
     * {starid} into a fixed static path (starid 12 ends in 12.json) and returns
     * IdolMainVideoResponse. The other overload returns StarPlanVideoListResponse, so switching
     * call forms also changes the result type.
     */
    @GET("http://static.app-server.example/index_v3/video_index/{starid}.json")
    Observable<IdolMainVideoResponse> getStarVideoList(@Path("starid") int starid);

    /**
     * Selected when a String url and a map are passed; see the int overload above for how the two
     * differ.
     */
    @GET
    Observable<StarPlanVideoListResponse> getStarVideoList(@Url String url, @QueryMap Map<String, Object> params);

    @GET("http://static.app-server.example/adv/face_img_ad_batch.json")
    Observable<IdolFaceImgPromoteResponse> getFaceImgList();

    /**
     * platform and word are left out of the query when null, while page is an int and is always
     * sent. Retrofit URL-encodes word, so callers pass the search text raw.
     */
    @GET
    Observable<StarInfoListTestResponse> getSearchStar(@Url String url, @Query("platform") String platform, @Query("word") String key,
                                                       @Query("page") int pageIndex);

    /**
     * Map-based search that returns SearchStarResponse, a different model from getSearchStar
     * above, which returns StarInfoListTestResponse.
     */
    @GET
    Observable<SearchStarResponse> NewSearchStar(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolMainVideoResponse> getVideoList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Both this and the next call read fixed static lists into StarInfoListTestResponse, the same
     * model used by getSearchStar.
     */
    @GET("http://static.app-server.example/index/ins_list_hot.json")
    Observable<StarInfoListTestResponse> getInshotList();

    @GET("http://static.app-server.example/index/weibo_list_hot.json")
    Observable<StarInfoListTestResponse> getWeibohotList();

    /**
     * Month stroke data; the following two calls read the month list and a single entry into their
     * own models, all selected by url and params.
     */
    @GET
    Observable<StarStrokeMonthListResponse> getStrokeMonth(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarPlanMonthListResponse> getStrokeMonthList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarPlanSingleResponse> getStrokeDetail(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<LightenState> ligthtenUnopenStar(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolsocialDetailViewsResponse> socialDetailViews(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * This and getStarSecondaryDot share StarDotResponse, so the url alone decides which unread
     * count comes back.
     */
    @GET
    Observable<StarDotResponse> getStartUnReadCount(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarDotResponse> getStarSecondaryDot(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The two social list calls here return different models. Swapping their urls would make the
     * converter parse one reply into the other model.
     */
    @GET
    Observable<GetMainPersonalStarsocialIdolPageListResponse> getIdolSocialPublishList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HomePageGetUnofficialFeedListResponse> getIdolSocialFeedList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<GetGlowShareDataResponse> getGlowShareData(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolResignResponse> getPatchNDealstatus(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * List of PatchItem inside HttpData. getPatchSale below returns a single PatchSaleItem.
     */
    @GET
    Observable<HttpData<List<PatchItem>>> getPatchList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<PatchSaleItem> getPatchSale(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolsocialDetailFeedsingleResponse> getSingleSocial(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<UserFeedGetHuatiMessageSingleResponse> getFeedSingleMessage(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Feed and message attitude calls share one signature and the NormalResponse reply, differing
     * only by url.
     */
    @GET
    Observable<NormalResponse> commitFeedAttitude(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> commitMsgAttitude(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<MainFoundLunbotuNew> getsocialLunbotutop(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Typed as HttpData<List<MainFoundsocialDetailItem>>, so the converter must find the list
     * inside the wrapper's shape.
     */
    @GET
    Observable<HttpData<List<MainFoundsocialDetailItem>>> getSocialMediaList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolNewsPlanListResponse> getPlanList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarPlanNewsResponse> getNewsList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The detail model StarPlanNews is returned directly, not inside a response wrapper, unlike
     * getNewsList above.
     */
    @GET
    Observable<StarPlanNews> getNewsDetail(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<LogNewsViewsResponse> logViews(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Same two query names as logQuanziViews but a different result type. A null qzid or messageid
     * drops that parameter rather than sending it empty.
     */
    @GET
    Observable<LogFeedViewsResponse> logFeedViews(@Url String url, @Query("qzid") String qzid, @Query("messageid") String messageid);

    @GET
    Observable<LogQuanziViewsResponse> logQuanziViews(@Url String url, @Query("qzid") String qzid,
                                                      @Query("messageid") String messageid);

    @GET
    Observable<StarPlanNewsAttitudeResponse> newsAttitude(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<MainQuanziHuatiAttitudeResponse> themeAttitude(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> photoCommentLike(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Two comment-list calls with different reply models: StarPlanNewsCommentListResponsev2 here
     * and BaseCommentListResponse next. The caller chooses by which model its screen consumes.
     */
    @GET
    Observable<StarPlanNewsCommentListResponsev2> getComments(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseCommentListResponse> getBaseComments(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseComment> getCommentsSingle(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Mirrors commitReplyAttitude except that the target id travels under the query name commentid
     * instead of recommentid. Null strings are omitted rather than sent empty.
     */
    @GET
    Observable<NormalResponse> commitCommenAttitude(@Url String url, @Query("qzid") String qzid, @Query("attitude") String attitude,
                                                    @Query("commentid") String commentid);

    @GET
    Observable<NormalResponse> commitReplyAttitude(@Url String url, @Query("qzid") String qzid, @Query("attitude") String attitude,
                                                   @Query("recommentid") String recommentid);

    /**
     * Form POST of five named fields, each omitted from the body when null. For example, replying
     * to a comment with recommentid null sends only text, messageid, commentid and qzid.
     */
    @FormUrlEncoded
    @POST
    Observable<ReplyBean> commitRecomment(@Url String url, @Field("text") String text, @Field("messageid") String messageid,
                                          @Field("commentid") String commentid, @Field("recommentid") String recommentid, @Field("qzid") String qzid);

    /**
     * getadmin, page and count are ints and always sent, so page 0 and count 0 go out as explicit
     * zeros. The string ids are dropped when null.
     */
    @GET
    Observable<HttpData<List<StarInteraction>>> getStarSelectedComments(@Url String url, @Query("qzid") String qzid,
                                                                        @Query("messageid") String messageid, @Query("getadmin") int getadmin,
                                                                        @Query("page") int page, @Query("count") int count);

    /**
     * Guardian calls for pay items, calendar list, calendar set and order submission each use a
     * GET with a params map. Even the set and submit calls send their data in the query string,
     * not in a body.
     */
    @GET
    Observable<IdolGuardianPayItemList> getIdolGuardianPayList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolGuardianListcalendarResponse> getIdolGuardiancalendarList(@Url String url, @QueryMap Map<String,Object> params);

    @GET
    Observable<IdolGuardianDetailSetResponse> setIdolGuardiancalendar(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolGuardianPayResponse> submitIdolGuardianPayorder(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Fixed https address with no parameters, so it ignores the Retrofit base URL.
     */
    @GET("https://data.app-server.example/api_app_announcement.php")
    Observable<AppNoticeResponse> getAppNotice();

    @GET("https://data.app-server.example/api_mobile_star_rank.php?action=idol_animate_phone_list")
    Observable<IdolWhiteList> getIdolWhiteLists();

    /**
     * User info by url and params. getUserInfoDetail above returns the different UserInfo model.
     */
    @GET
    Observable<GetUserInfoResponse> getUserInfo(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Overloaded with the url-only getStarVideoSteamState further down. Passing a map selects this
     * Status-typed form, while passing just a url selects the list-typed one.
     */
    @GET
    Observable<Status> getStarVideoSteamState(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * page is an int and is always sent, while a null id drops sina_uid from the query.
     */
    @GET("http://search.app-server.example/weibo_care.php?")
    Observable<WeiboBean> getSinaFollowList(@Query("sina_uid") String sinaid, @Query("page") int pagenum);


    /**
     * Admin info is sent as a form body through the form-map rules given at userLogin4Name.
     */
    @FormUrlEncoded
    @POST
    Observable<NormalResponse> updateAdminInfo(@Url String url, @FieldMap Map<String, Object> params);

    /**
     * Form POST that returns ResetMessageCountResponse. A null entry in the map throws before
     * sending.
     */
    @FormUrlEncoded
    @POST
    Observable<ResetMessageCountResponse> resetMessageCount(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<GetMainFragmentsubscribeHomepageStarListResponse> getSubscribeList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<QuanziGetHuatiMessageListResponse> getQuanziHuatiList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<QuanziGetHuatiMessageSingleResponse> getThemeSingleMessage(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<IdolsubscribeDetail> getSubscribeSingleMessage(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Three single-comment fetches for different content kinds share BaseCommentResponse, so only
     * the url selects the kind. The three recomment-list calls below follow the same pattern with
     * RecommentListResponse.
     */
    @GET
    Observable<BaseCommentResponse> getCommentsSubscribeSingle(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseCommentResponse> getCommentsSocialSingle(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<BaseCommentResponse> getCommentsQuanziSingle(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<RecommentListResponse> getCommentsSubscribeSingleRecommentList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<RecommentListResponse> getCommentsSocialSingleRecommentList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<RecommentListResponse> getCommentsQuanziSingleRecommentList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The message moderation calls here (essence, delete, master delete, top, untop) each use a
     * GET with a params map and have their own reply model. recommendMain and unRecommendMain
     * instead send a form body.
     */
    @GET
    Observable<QuanziGetHuatiMessageEssenceResponse> setEssence(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<QuanziGetHuatiMessageDeleteResponse> deleteMessage(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<QuanziGetHuatiMessageMasterDeleteResponse> deleteMasterMessage(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<QuanziGetHuatiMessageTopHomepageResponse> recommendMain(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<QuanziGetHuatiMessageTopHomepageremoveResponse> unRecommendMain(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<QuanziGetHuatiMessageTopResponse> setTop(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<QuanziGetHuatiMessageunTopResponse> cancelTop(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The delete call and deleteReComment differ only in the id's query name, commentid versus
     * recommentid. A null auditinfo is simply left out of the query.
     */
    @GET
    Observable<NormalResponse> deleteComment(@Url String url, @Query("commentid") String commentid, @Query("qzid") String qzid,
                                             @Query("auditinfo") String auditinfo);

    @GET
    Observable<NormalResponse> deleteReComment(@Url String url, @Query("recommentid") String recommentid, @Query("qzid") String qzid,
                                               @Query("auditinfo") String auditinfo);

    /**
     * Four photo calls (album list, gen list, HD list, photos list) share the same url-and-map
     * shape, each with its own reply model. A wrong url for the chosen method makes the converter
     * parse an unexpected shape.
     */
    @GET
    Observable<StarPlanPhotoAlbumListResponse> getStarPhotoAlbumList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarPlanPhotoGenListResponse> getStarPhotoGenList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarPlanPhotoHdListResponse> getStarPhotoList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarPlanPhotoListResponse> getPhotosList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Fixed static address. The recommend and user-share video lists below take a caller url and
     * params instead.
     */
    @GET("http://static.app-server.example/index/video_main.json")
    Observable<HomePageMainFeedVideoResponse> getHomePageMainFeedVideoList();

    @GET
    Observable<HomePageMainFeedVideoListResponse> getHomePageMainFeedVideoRecommendList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<HomePageMainFeedVideoUsershareListResponse> getHomePageMainFeedVideoUsershareList(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Named like the list-typed getStarVideoSteam calls, but parses the reply into
     * HttpData<List<GetHotMoviesDetailResponse>>.
     */
    @GET
    Observable<HttpData<List<GetHotMoviesDetailResponse>>> getStarVideoSteamTv(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * liveId is converted with toString and URL-encoded into the path, so an id "ab c" becomes
     * ab%20c.json.
     */
    @GET("http://data.app-server.example/paylive/live_status/{liveId}.json")
    Observable<LiveState> getLiveState(@Path("liveId") String liveId);

    /**
     * Subscribe and unsubscribe return distinct add and delete response models, even though both
     * are plain GETs with a params map.
     */
    @GET
    Observable<GetMainFragmentsubscribeFollowAddResponse> subscribeTheme(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<GetMainFragmentsubscribeFollowDelResponse> unSubscribeTheme(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Same signature and UserEnshrineStatusResponse result as getCollectStatus. The url alone
     * decides which endpoint answers.
     */
    @GET
    Observable<UserEnshrineStatusResponse> getCollectionStatus(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<UserEnshrineStatusResponse> getCollectStatus(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Adding and removing a collection item each have their own reply model. The server action is
     * chosen by url.
     */
    @GET
    Observable<UserEnshrineAddResponse> addCollection(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<UserEnshrineRemoveResponse> removeCollection(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * themeid is the only parameter for subscribing and unsubscribing a topic. A null themeid
     * sends the request with no themeid at all.
     */
    @GET
    Observable<NormalResponse> startSubscribeTopic(@Url String url, @Query("themeid") String themeid);
    @GET
    Observable<NormalResponse> startUnSubscribeTopic(@Url String url, @Query("themeid") String themeid);
    /**
     * push_state is an int and is therefore always present, for example push_state=0.
     */
    @GET
    Observable<NormalResponse> startSetTopicPushState(@Url String url, @Query("themeid") String themeid, @Query("push_state") int push_state);

    /**
     * Follow, unfollow and non-follow share the starid and platform query names. Their replies
     * differ: FollowStarResponse, UnFollowStarResponse and NormalResponse.
     */
    @GET
    Observable<FollowStarResponse> setIdolFollow(@Url String url, @Query("starid") String starid, @Query("platform") String platform);

    @GET
    Observable<UnFollowStarResponse> setIdolUnFollow(@Url String url, @Query("starid") String starid, @Query("platform") String platform);

    @GET
    Observable<NormalResponse> setIdolNonFollow(@Url String url, @Query("starid") String starid, @Query("platform") String platform);

    /**
     * Same as setIdolFollow plus a force string. When force is null, the request carries exactly
     * the parameters of setIdolFollow.
     */
    @GET
    Observable<FollowStarResponse> setIdolFollowForce(@Url String url, @Query("starid") String starid, @Query("platform") String platform, @Query("force") String force);

    /**
     * Coin voting is a form POST returning VotePayResponse, while voteByStars next is a GET
     * returning VoteStarResponse. The two cannot be swapped just by changing the url.
     */
    @FormUrlEncoded
    @POST
    Observable<VotePayResponse> voteByCoin(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<VoteStarResponse> voteByStars(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Overloaded with the url-and-map form below. A single String selects this one and fills
     * {type} into the file name, so type "hot" requests star_info_list_hot.json. It returns
     * StarInfoListTestResponse, while the other overload returns StarListResponse.
     */
    @GET("http://static.app-server.example/index/star_info_list_{type}.json")
    Observable<StarInfoListTestResponse> getStarList(@Path("type") String type);

    @GET
    Observable<StarListResponse> getStarList(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * getStarHomePage and getStarHomePageHotdata share one signature and the StarHomePage model;
     * only the url tells them apart.
     */
    @GET
    Observable<StarHomePage> getStarHomePage(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<StarHomePage> getStarHomePageHotdata(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<RankStarInfoResponse> getUserPersonalInfo(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * The rank calls here (list, banner, config, date, detail) each pair a caller url and options
     * map with a dedicated reply model.
     */
    @GET
    Observable<StarRankListResponse> getStarRankList(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<StarRankBannerResponse> getStarRankBanner(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<StarRankConfigResponse> getRankConfig(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<StarRankDateResponse> getRankDate(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<StarRankDetailResponse> getRankDetail(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * The parameter named auth_id fills {userid_tag} and userid fills {userid}, matching by
     * annotation name and not by Java name. For example, ("ab", "123") ends in /ab/123.json.
     */
    @GET("http://static2.app-server.example/user_follow_v2/{userid_tag}/{userid}.json")
    Observable<GetUserFollowResponse> getMyFollowStarList(@Path("userid_tag") String auth_id, @Path("userid") String userid);

    /**
     * The whole address comes from the url argument, with no query added; the reply is read as
     * HotHttpData.
     */
    @GET
    Observable<HotHttpData> getGameList(@Url String url);

    /**
     * page and count are ints and always sent. getHotTopicList adds an always-sent days, while
     * getRecommendTopicList adds a type string that is dropped when null.
     */
    @GET
    Observable<HttpData<List<Idolsubscribe>>> getSubscribeTopicList(@Url String url, @Query("page") int page, @Query("count") int count);

    @GET
    Observable<HttpData<List<IdolsubscribeDetail>>> getStarVideoSteam(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The url-only overload of getStarVideoSteamState, returning HttpData<List<StarInfoListItem>>
     * instead of the Status returned by the map form.
     */
    @GET
    Observable<HttpData<List<StarInfoListItem>>> getStarVideoSteamState(@Url String url);

    @GET
    Observable<HttpData<List<Idolsubscribe>>> getHotTopicList(@Url String url, @Query("page") int page, @Query("count") int count,@Query("days") int days);

    @GET
    Observable<HttpData<List<Idolsubscribe>>> getRecommendTopicList(@Url String url, @Query("page") int page, @Query("count") int count,@Query("type") String type);

    /**
     * The url is used exactly as given, so any parameters must already be in it.
     */
    @GET
    Observable<PlayUrlData> getRefreshPlayUrl(@Url String url);

    /**
     * The Java parameter id is sent under the query name url. point is a double written with
     * Double.toString, so 1.5 is sent as 1.5 and 0.0001 as 1.0E-4.
     */
    @GET
    Observable<KoreaTvlive> getLiveTranslateUrl(@Url String url, @Query("url") String id, @Query("begin_time") long begin_time, @Query("point") double point,@Query("end_time") long end_time);

    /**
     * Overloaded with the next method. Calling with five arguments omits end_time from the query
     * entirely, whereas the six-argument form always sends it, even as 0.
     */
    @GET
    Observable<KoreaTvlive> getTvLiveurl(@Url String url, @Query("tvid") int tvid,@Query("begin_time") long begin_time,@Query("point") double point, @Query("hd") int hd);

    @GET
    Observable<KoreaTvlive> getTvLiveurl(@Url String url, @Query("tvid") int tvid,@Query("begin_time") long begin_time,@Query("point") double point, @Query("hd") int hd, @Query("end_time") long end_time);

    /**
     * Fixed https address with liveId URL-encoded into the path, returning the sent-gift list
     * inside HttpData.
     */
    @GET("https://static.app-server.example/paylive/gift_user_send/{liveId}.json")
    Observable<HttpData<List<GiftMsg>>> getLiveGiftList(@Path("liveId") String liveId);

    /**
     * The address and its action are fixed in the annotation, and the two fields go in the form
     * body. A null field is dropped from the body rather than sent empty.
     */
    @FormUrlEncoded
    @POST("http://update.paylive.app-server.example/api_moblie_idol_pay_live.php?action=voting")
    Observable<StarInfoListItem> postLivePoll(@Field("polls_id") String polls_id, @Field("messageid") String messageid);

    @GET
    Observable<IdolTranslate> getTranslate(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The only annotation path in this interface that is relative, so it resolves against the base
     * URL of the Retrofit instance. tvid "7" becomes now_playing_tips/tv_7.json under that base.
     */
    @GET("now_playing_tips/tv_{tvid}.json")
    Observable<KoreaPlayingTip> getKoreaPlayingTip(@Path("tvid") String tvid);

    @GET
    Observable<ShareItem> getShareData(@Url String url, @QueryMap Map<String,Object> params);

    @GET
    Observable<PreLoginCode> preLogin(@Url String url, @QueryMap Map<String,Object> params);

    /**
     * The map entries are added after the fixed action parameter. A map key that repeats one
     * already in the fixed query is sent twice rather than replacing it.
     */
    @GET("http://data.app-server.example/api_moblie_idol.php?action=version_update")
    Observable<AppUpdateState> getAppUpdateState(@QueryMap Map<String,Object> params);

    @GET
    Observable<IdolShureDataResponse> getShureActivityVoteStatus(@Url String url, @QueryMap Map<String,Object> params);

    /**
     * setSignState and getSignInfo both parse into UserSignInInfoResponse, so callers can treat
     * the result of setting and reading the same way.
     */
    @GET
    Observable<UserSignInInfoResponse> setSignState(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<UserSignInInfoResponse> getSignInfo(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * Form POST through the same map rules as userLogin4Name, with its own login reply model.
     */
    @FormUrlEncoded
    @POST
    Observable<YouZanLoginResponse> youzanLogin(@Url String url, @FieldMap Map<String,Object> options);

    /**
     * The comment content and ids go in a form body, and the server's reply is parsed into
     * WeiboComments.
     */
    @FormUrlEncoded
    @POST
    Observable<WeiboComments> commitWeiboComment(@Url String url, @FieldMap Map<String,Object> params);

    @GET
    Observable<Score> getSignScore(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * The url is the whole request here, with no parameters added.
     */
    @GET
    Observable<SignState> getSignState(@Url String url);

    @GET
    Observable<NormalResponse> getGuardAngleCard(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * The guard and fans list calls share the url-and-options shape and differ only in their reply
     * models.
     */
    @GET
    Observable<GuardStarListResponse> getGuardStarList(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<GuardRankListResponse> getGuardRankList(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<FansGuardListResponse> getFansGuardList(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<FansRankListResponse> getFansRankList(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * Publishing sends a form body and returns FireworkResponse, while getFireworkList next reads
     * with a GET.
     */
    @FormUrlEncoded
    @POST
    Observable<FireworkResponse> publishFirework(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<FireworkListResponse> getFireworkList(@Url String url, @QueryMap Map<String,Object> options);

    /**
     * News and circle-theme share counts both reply with ShareNumStatisticsResponse; the url picks
     * which count is updated.
     */
    @GET
    Observable<ShareNumStatisticsResponse> newsShareNum(@Url String url, @QueryMap Map<String,Object> options);

    @GET
    Observable<ShareNumStatisticsResponse> circleThemeShareNum(@Url String url, @QueryMap Map<String,Object> options);



    /**
     * The action field in the form body selects the operation at this shared fixed address, as it
     * does for publishIdolFeed below. star_id is an int and always sent.
     */
    @FormUrlEncoded
    @POST("http://update.app-server.example/api_moblie_idol_star_dongtai.php?")
    Observable<BaseResponse> delIdolFeed(@Field("action") String action, @Field("star_id") int star_id, @Field("objid") String objid);

    /**
     * star_id is always sent, while content, images and type are each dropped when null. images is
     * a single string, so any list must be joined by the caller before the call.
     */
    @FormUrlEncoded
    @POST("http://update.app-server.example/api_moblie_idol_star_dongtai.php?")
    Observable<BaseResponse<IdolFeed>> publishIdolFeed(@Field("action") String action,
            @Field("star_id") int star_id,
            @Field("content") String content,
            @Field("images") String images,
            @Field("type") String type);

    /**
     * The map here is typed String to String, so values need no toString conversion. The reply
     * comes back as a raw ResponseBody, which the subscriber owns and must close to release the
     * connection.
     */
    @FormUrlEncoded
    @POST("http://statistic.app-server.example/tv_statistic.php")
    Observable<ResponseBody> infoPostTvAndLive(@FieldMap Map<String, String> params);

    /**
     * Raw ResponseBody: no converter runs, so the caller reads and parses the XML itself and must
     * close the body. format is an int and is always sent.
     */
    @GET
    Observable<ResponseBody> getDanmuXml(@Url String url, @Query("vid") String vid, @Query("format") int format);

    /**
     * Raw body again, with id always present because it is an int. The subscriber parses and
     * closes it.
     */
    @GET
    Observable<ResponseBody> getCXsdkAd(@Url String url, @Query("id") int id, @Query("source") String source);

    /**
     * Declared as Object, so no model class constrains the reply. The converter returns whatever
     * generic form it builds from the body.
     */
    @GET
    Observable<Object> reportAdData(@Url String url);

    @GET
    Observable<StarInfoListItem> getStarInfoListItem(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<GetAdminAuthorityResponse> getAdminAuthority(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * The reply must be a top-level collection, which the converter maps into List<LiveDanmu> with
     * no wrapper object.
     */
    @GET
    Observable<List<LiveDanmu>> getLiveDanmu(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Posting a danmu replies with a single LiveDanmu, while the list form above returns many.
     */
    @FormUrlEncoded
    @POST
    Observable<LiveDanmu> commitLiveDanmu(@Url String url, @FieldMap Map<String, Object> options);

    /**
     * Moment list, typed as HttpData<List<StarPlanMonthListItem>>.
     */
    @GET
    Observable<HttpData<List<StarPlanMonthListItem>>> getMomentList(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Fixed https address with its action in the query, needing no arguments.
     */
    @GET("https://data.app-server.example/api_app_vip_power.php?action=activity_dialog")
    Observable<VipGoodsActivity> getActivityDialog();

    @GET
    Observable<VipPowers> getVipPower(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<SendFlowerResponse> getSendFlower(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<GetRecommendStarResponse> getRecommendStar(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Card index list inside HttpData. The next three card calls return their own response types
     * from a caller url.
     */
    @GET
    Observable<HttpData<List<IdolCardIndex>>> getUserIdolCardInfo(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolCardResponse> getUserIdolCardListInfo(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolCardExclusive> getIdolCardExclusive(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolCardExclusiveIndexResponse> getIdolCardExclusivecardIndex(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * starid is an int converted with toString into the file name, so 42 ends in 42.json.
     */
    @GET("http://static.app-server.example/star_combination/{starid}.json")
    Observable<StarcombinationInfoResponse> getIdolCombination(@Path("starid") int starid);

    @GET
    Observable<ExchangeCoinResponse> exchangeCoin(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<DiamondCountResponse> getUserDiamond(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Shares BindPhoneResponse with bindPhoneV2, so both results can be read by the same handler.
     */
    @GET
    Observable<BindPhoneResponse> getUserIdolCalcellation(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<GuardHonorResponse> getUserRankHonor(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<MainRecommend> getStarRecommend(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<ShareSetVoteResponse> shareSetVote(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Form POST of the subscribe list through the rules given at userLogin4Name.
     */
    @FormUrlEncoded
    @POST
    Observable<SetUserSubscribeListResponse> setUserSubscibeList(@Url String url, @FieldMap Map<String, Object> options);

    @GET
    Observable<SupportInfo> getSupportInfo(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<HttpData<List<SupportIdol>>> getMySupportList(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * The url alone is requested; the reply is parsed into ServerTime.
     */
    @GET
    Observable<ServerTime> getSystime(@Url String url);

    /**
     * This and getAngleOwnerDetail both return IdolSprite, and the url decides which data fills
     * it.
     */
    @GET
    Observable<IdolSprite> getIdolSpriteInfo(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolSprite> getAngleOwnerDetail(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolSpriteStar> getIdolSpriteInfoMon(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolSpriteTaskResp> getIdolSpriteTask(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * The converter is asked for an IdolSpriteCard[] rather than a wrapper object, so the reply
     * must be shaped as an array.
     */
    @GET
    Observable<IdolSpriteCard[]> getIdolSpriteCard(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * The five sprite flag and protect calls from here on all reply with NormalResponse. They
     * differ only in url and params.
     */
    @GET
    Observable<NormalResponse> getIdolSpriteConfirmLevelUp(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<NormalResponse> getIdolSpriteFirstOpenChecked(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<NormalResponse> getIdolSpriteFirstMaskChecked(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<NormalResponse> getIdolSpriteAixiaodouWordsChecked(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<NormalResponse> openIdolSpriteProtect(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * username is URL-encoded into the query. A null username omits the parameter.
     */
    @GET
    Observable<NormalResponse> checkUsername(@Url String url, @Query("username") String username);

    @GET
    Observable<IdolSpriteAccResp> getIdolSpriteAcc(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<IdolSpriteStarCollectResp> getIdolSpriteStar(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Form POST replying with BindPhoneResponse, the same model as getUserIdolCalcellation.
     */
    @FormUrlEncoded
    @POST
    Observable<BindPhoneResponse> bindPhoneV2(@Url String url, @FieldMap Map<String, Object> options);

    @GET
    Observable<GetUserVipInfoResponse> getUserVipExtra(@Url String url, @QueryMap Map<String, Object> options);

    @GET
    Observable<StarUserConfigInfo> getStarUserConfigInfo(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Four form fields, each dropped from the body when null. The text is form-encoded by
     * Retrofit, so callers pass it raw.
     */
    @FormUrlEncoded
    @POST
    Observable<NormalResponse> commitReport(@Url String url, @Field("text") String text,
            @Field("type") String type, @Field("contentid") String contentid, @Field("qzid") String qzid);

    /**
     * Comment posting sends a form map and replies with
     * IdolsocialDetailcommentMessagecommentResponse.
     */
    @FormUrlEncoded
    @POST
    Observable<IdolsocialDetailcommentMessagecommentResponse> commitComment(@Url String url, @FieldMap Map<String, Object> options);

    /**
     * Shares NormalPayResponse with getIdolPayOrder, but sends its data in the query string, while
     * getIdolPayOrder sends a form body.
     */
    @GET
    Observable<NormalPayResponse> buyIdolVip(@Url String url, @QueryMap Map<String, Object> options);

    /**
     * Clearing and combining follows both send form maps, and each returns its own response model.
     */
    @FormUrlEncoded
    @POST
    Observable<TouristsUserclearAllFollowResponse> clearAllFollow(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<TouristsUsercombineAllFollowResponse> comBineAllFollow(@Url String url, @FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<NormalPayResponse> getIdolPayOrder(@Url String url, @FieldMap Map<String, Object> options);

    /**
     * Replies with VoteStarResponse, the same model as voteByStars, so its result can feed the
     * same vote handling.
     */
    @GET
    Observable<VoteStarResponse> addStarVoteTime(@Url String url, @QueryMap Map<String, Object> params);

}
