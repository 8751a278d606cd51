/*
 * Retrofit GET declarations that take the address through @Url and bind each parameter separately
 * with @Query, where a null String argument is left out of the query. requestCommitPushToggle
 * sends its isOpen argument under the key close.
 */
package com.ixrivex.android.retrofit;

import com.ixrivex.android.apis.bean.GetPushToggleResponse;
import com.ixrivex.android.apis.bean.PushToggleCommitResponse;
import com.ixrivex.android.apis.bean.WeChatMessage;

import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface HJQApiService {

    //微信授权
    @GET
    Observable<WeChatMessage> requestWechatResp(@Url String url,@Query("appid") String appid,@Query("secret") String secret,@Query("code")String code,@Query("grant_type")String grant_type);

    //请求推送状态
    @GET
    Observable<GetPushToggleResponse> requestPushToggleStatus(@Url String url, @Query("action") String action);

    //提交推送状态
    @GET
    Observable<PushToggleCommitResponse> requestCommitPushToggle(@Url String url, @Query("action") String action, @Query("close") int isOpen, @Query("type") int type);


}
