/*
 * Retrofit declarations for chat, group, notice, teen-mode, push and thumb-up requests, each
 * returning an RxJava Observable of the parsed response type. Every method takes the full request
 * address through @Url, so no path is fixed here, along with a map of parameters. GET methods send
 * the map as a query string, while methods marked @FormUrlEncoded and @POST send it as a form
 * body. No request is made until the returned Observable is subscribed.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.activity.main.rankdetail.bean.ElevSTimeInfo;
import com.ixrivex.android.activity.main.ranklist.bean.ThumbUpInfo;
import com.ixrivex.android.apis.bean.personal.CustomAdDetail;
import com.ixrivex.android.chat.bean.ChatUserSig;
import com.ixrivex.android.chat.bean.PushID;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.chat.bean.UserId;
import com.ixrivex.android.chat.bean.announce.Announcement;
import com.ixrivex.android.chat.bean.announce.IsAdminIdol;
import com.ixrivex.android.chat.bean.cluster.ClusterKnotDetail;
import com.ixrivex.android.chat.bean.cluster.ClusterTaskNum;
import com.ixrivex.android.chat.bean.cluster.GatherTimes;
import com.ixrivex.android.chat.bean.cluster.GroupClusterName;
import com.ixrivex.android.chat.bean.cluster.GuardAngle;
import com.ixrivex.android.chat.bean.cluster.NewGather;
import com.ixrivex.android.chat.bean.group.GroupDetail;
import com.ixrivex.android.chat.bean.group.GroupMemberList;
import com.ixrivex.android.chat.bean.group.GroupMsgDetail;
import com.ixrivex.android.groupguide.bean.NoDisturbData;
import com.ixrivex.android.teenmodel.RealNameResult;
import com.ixrivex.android.teenmodel.TeenModelDetail;

import java.util.List;
import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import rx.Observable;

public interface ChatApiService {

    @GET
    Observable<IsAdminIdol> getIdolAdminStatus(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<NoDisturbData> getNonDisturb(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> setNonDisturb(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<GatherTimes> getAppGatherTimes(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<CustomAdDetail> getCustomAd(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> setGroupGatherAdStatus(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<GuardAngle> getGuardAngle(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<NewGather> getNowStarGroupGather(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ClusterKnotDetail> getWxStarGroupGather(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ClusterTaskNum> getGroupGatherTask(@Url String url, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Observable<ResultOk> createWxGather(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<ResultOk> joinWxGather(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<GroupDetail> getGroupDetail(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<GroupMsgDetail> getGroupList(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<GroupClusterName> getIdolwxGroupInfo(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<GroupMemberList> getAdminGroupMembersLists(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> cleanGroupMember(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> cleanGroupOwn(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<TeenModelDetail> getTeenModeInfo(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<RealNameResult> beforePayCheckLimit(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Parsed into GuardAngle, the same type getGuardAngle returns, so both replies must share that
     * shape.
     */
    @GET
    Observable<GuardAngle> latestSkillLog(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<UserId> getUserid(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ChatUserSig> getUserSig(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Typed as ResultOk, so only the fields of that shared reply type are read from the response.
     */
    @GET
    Observable<ResultOk> getNoticeDetail(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * The only method typed as a list, so its reply must parse as a list of Announcement rather
     * than as a single object.
     */
    @GET
    Observable<List<Announcement>> getNoticeList(@Url String url, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Observable<ResultOk> AddNotice(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<ResultOk> deleteNotice(@Url String url, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Observable<ResultOk> postEvent(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<ResultOk> getMemeberList(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> getUserInGroup(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ElevSTimeInfo> getActivityTimeInfos(@Url String url, @QueryMap Map<String, Object> map);

    @FormUrlEncoded
    @POST
    Observable<ResultOk> realNameAuthentication(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<ResultOk> teenModeResetDone(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<PushID> getPushid(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> setPushid(@Url String url, @QueryMap Map<String, Object> map);

    /**
     * Like the other form posts, the outcome is read only through the shared ResultOk type.
     */
    @FormUrlEncoded
    @POST
    Observable<ResultOk> thumbUp(@Url String url, @FieldMap Map<String, Object> map);

    @GET
    Observable<ThumbUpInfo> userThumbUpInfo(@Url String url, @QueryMap Map<String, Object> map);

    @GET
    Observable<ResultOk> coinTaskLog(@Url String url, @QueryMap Map<String, Object> map);


}
