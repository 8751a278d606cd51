/*
 * Declares the Retrofit endpoints for coin tasks, guardian features, the member page, the video
 * feed and similar calls. Every method takes its address through @Url and its parameters as one
 * map. The Gson converter and the RxJava 1 adapter of a Retrofit instance, such as the one
 * RetrofitUtil builds, turn each call into an Observable. That Observable emits the body parsed
 * into the declared type. Every method except chargeSocialFeed is a GET that puts the map in the
 * query string.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.apis.GuardStarListResponse;
import com.ixrivex.android.apis.bean.AngleToolResp;
import com.ixrivex.android.apis.bean.CheckItem;
import com.ixrivex.android.apis.bean.Draw;
import com.ixrivex.android.apis.bean.DrawStatus;
import com.ixrivex.android.apis.bean.LuckyDraws;
import com.ixrivex.android.apis.bean.NVideo;
import com.ixrivex.android.apis.bean.NeedCoinsResponse;
import com.ixrivex.android.apis.bean.RedeemCode;
import com.ixrivex.android.apis.bean.SFItem;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.apis.bean.StealDone;
import com.ixrivex.android.apis.bean.StealRecord;
import com.ixrivex.android.apis.bean.StealableUser;
import com.ixrivex.android.apis.bean.TaskGift;
import com.ixrivex.android.apis.bean.TaskGiftTotal;
import com.ixrivex.android.apis.bean.TaskListRep;
import com.ixrivex.android.apis.bean.TaskLog;
import com.ixrivex.android.apis.bean.UserBalance;
import com.ixrivex.android.apis.bean.VipArea;
import com.ixrivex.android.apis.bean.normal.NormalResponse;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;
import rx.Observable;

/**
 * Retrofit 接口（金币任务、守护天使、会员页、视频流等）：每个方法取完整的 url 与参数表
 */
public interface NApiService {

    @GET
    Observable<RedeemCode> userRedeemCode(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> reopenAngel(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<TaskLog> getTaskLog(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> getRewardStarNoVideo(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<TaskGift> getRewardStar(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<DrawStatus> getDrawStatus(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<Draw> getDraw(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<GuardStarListResponse> getGuardStarList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NeedCoinsResponse> getNeedCoins(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<SFItem> getSFStarData(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<TaskGiftTotal> getTaskGiftTotal(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> updateTaskStatus(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * Retrofit passes the full generic type to Gson, so the list elements inside HttpData are
     * parsed as NVideo objects and not as generic maps.
     */
    @GET
    Observable<HttpData<List<NVideo>>> getVideoFeed(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> videoPlayCount(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> videoPlayErrorCount(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> videoPlayedCount(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> videoLikeCount(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<VipArea> getVipPageList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<LuckyDraws> getActyList(@Url String url, @QueryMap Map<String, Object> params);

    @FormUrlEncoded
    @POST
    Observable<NormalResponse> chargeSocialFeed(@Url String url, @FieldMap Map<String, Object> params);

    @GET
    Observable<CheckItem> getCheckResul(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StealableUser> getStealableUsers(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StealDone> doSteal(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<AngleToolResp> getUserTools(@Url String url, @QueryMap Map<String, Object> params);

    /**
     * The body is declared as a bare list, so its top level must be a JSON array. A JSON object
     * makes Gson fail, and the Observable then emits an error.
     */
    @GET
    Observable<List<StealRecord>> getStealRecord(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<UserBalance> getUserBalance(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<TaskListRep> getTaskList(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<NormalResponse> getTaskReward(@Url String url, @QueryMap Map<String, Object> params);

    @GET
    Observable<StarInfoListItem> getLongestStar(@Url String url, @QueryMap Map<String, Object> params);
}
