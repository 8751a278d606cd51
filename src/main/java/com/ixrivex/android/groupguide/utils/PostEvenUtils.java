/*
 * Builds event-report parameter maps with coded field keys and posts them to a reporting endpoint.
 * Each event helper starts with the user fields from setUserNew, adds the base fields from
 * getBaseMap and then its own fields, and hands the map to postEvent with an event code. postEvent
 * adds the schema code built from that code and only logs the reply.
 */
package com.ixrivex.android.groupguide.utils;

import android.util.Log;

import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.chat.bean.ResultOk;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.retrofit.ChatApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.util.IdolUtil;

import java.util.HashMap;
import java.util.Map;

import rx.Observer;

public class PostEvenUtils {


/**
 * F0000003 是否新用户：注册不足24小时为1，否则为2，未登录为3
 * F0000005 用户的idol号
 * F0000006 固定为2
 * F0000007 客户端版本号
 * */

    public static Map<String, Object> getBaseMap(){
        // A new map on every call, so callers can add fields without affecting other reports.
        Map<String, Object> baseMap = new HashMap<>();
        baseMap.put("F0000006", "2");
        baseMap.put("F0000007", IdolUtil.getVersionCode(IdolApplication.getContext()));
        return baseMap;
    }

    /**
     * Fills in the caller's map and returns that same map. A login state of 1 counts as logged in.
     * The stored registration time is read as epoch milliseconds: registered 10 hours ago gives
     * "1", and 30 hours ago gives "2".
     */
    public static Map<String, Object> setUserNew(Map<String, Object> baseMap){
        if(UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) == 1){
            try{
                long time = Long.parseLong(UserParamSharedPreference.getInstance().getRegisterTime(IdolApplication.getContext()));
                if(System.currentTimeMillis()-time > 24 * 60 * 60 * 1000){
                    baseMap.put("F0000003","2");
                }else{
                    baseMap.put("F0000003","1");
                }
            }catch (Exception e){
                baseMap.put("F0000003","2");
            }
            baseMap.put("F0000005",UserParamSharedPreference.getInstance().getIdolNum(IdolApplication.getContext()));
        }else{
            baseMap.put("F0000003","3");
        }

        return baseMap;
    }

    public static void joinInGroupChat(String isJoin, String personId, String type, String code){
        // The user fields and base fields use different keys, so merging them in either order
        // gives the same map.
        Map<String, Object> params = setUserNew(new HashMap<>());
        params.putAll(getBaseMap());
        params.put("F0000001",isJoin);
        params.put("F0000002",personId);
        params.put("F0000004",type);
        postEvent(params,code);
    }

    public static void joinGroupPlatform(String isJoin, String personId, String platform, String code){
        Map<String, Object> params = setUserNew(new HashMap<>());
        params.putAll(getBaseMap());
        params.put("F0000001",isJoin);
        params.put("F0000002",personId);
        // F0000008 is sent only when a platform is given.
        if(platform != null){
            params.put("F0000008",platform);
        }
        postEvent(params,code);
    }

    public static void starHomePageBtn(String isJoin, String personId, String code){
        Map<String, Object> params = setUserNew(new HashMap<>());
        params.putAll(getBaseMap());
        params.put("F0000001",isJoin);
        params.put("F0000002",personId);
        postEvent(params,code);
    }

    public static void joinGroupAdDialogShow(String isJoin, String personId, String total, String code){
        Map<String, Object> params = setUserNew(new HashMap<>());
        params.putAll(getBaseMap());
        params.put("F0000001",isJoin);
        params.put("F0000002",personId);
        // Here F0000008 carries the total instead of a platform.
        params.put("F0000008",total);
        postEvent(params,code);
    }

    public static void starRankDeatilDialog(String isJoin, String personId, String code){
        Map<String, Object> params = setUserNew(new HashMap<>());
        params.putAll(getBaseMap());
        params.put("F0000001",isJoin);
        params.put("F0000002",personId);
        postEvent(params,code);
    }

    /**
     * Adds schema_code to the caller's map, which changes it. Request errors are ignored, and
     * replies are only logged under the tag "ReportApi".
     */
    public static void postEvent(Map<String, Object> params,String code){
        params.put("schema_code", "D001646" + code);
        ChatApiService chatApiService = RetrofitUtil.getRetrofit().create(ChatApiService.class);
        String url = "https://api.app.example/api_chuanyun.php?action=post_event";
        IdolHttpRequest.setSubscribe(chatApiService.postEvent(url, params),
                new Observer<ResultOk>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResultOk resultOk) {
                        if (resultOk != null && resultOk.getOk() != null) {
                            Log.d("ReportApi",resultOk.getOk());
                        } else {
                            Log.d("ReportApi","上报失败");
                        }
                    }
                });
    }
}
