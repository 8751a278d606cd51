package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNew;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginRequest;
import com.ixrivex.android.apis.loginregister.TouristsUserLoginResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.UsercookieSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribePushLatestParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * Fragment for the subscribe feed. Cached data is read on a background thread and handed to the
 * handler as a Message.
 */
public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener{
    private Context context;
    /**
     * Starts at 10; setRefreshing switches it to 11.
     */
    private int currentMode = 10;
    private boolean onPullToRefresh = false;
    private boolean hasInitidolsubscribe = false;
    private RestHttpUtil restHttpUtil;
    private int page = 1;
    private String offset = null;
    private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
    private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<StarFeedSubscribeEntity>();
    private String sysTime;
    myHandler handler = new myHandler(this);

    private void startInitTourists(int taskId){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++startInitTourists >>>>>>");
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++startInitTourists taskId>>>>>>"+taskId);
        // Without a network connection the guest login is skipped and no message is sent for
        // taskId.
        if(IdolUtil.checkNet(context) == false){
            return;
        }
        //游客登录
        UsercookieSharedPreference.getInstance().setCookie(IdolApplication.getContext(),"");
        TouristsUserLoginRequest touristsUserLoginRequest = new TouristsUserLoginRequest.Builder().create();
        restHttpUtil.request(touristsUserLoginRequest, new ResponseListener<TouristsUserLoginResponse>() {
            @Override
            public void onComplete(TouristsUserLoginResponse response) {
                // A null response is dropped without a retry or a message.
                if(response!=null){

                    Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse != null &&"+response.toString());
                    String touristsId = response.get_id();
                    String tourists_access_token = response.getTourists_access_token();
                    Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse touristsId =="+touristsId);
                    Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token =="+tourists_access_token);

                    // The id is stored only when it is non-null, non-empty and not the text "null"
                    // in any letter case. The token check below is separate, so an id can be saved
                    // even when the token is rejected.
                    if(touristsId != null && !touristsId.equalsIgnoreCase("") && !touristsId.equalsIgnoreCase("null")){
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse touristsId !=null"+"++++++>>>>>>>");
                        UserParamSharedPreference.getInstance().setTouristsUserId(IdolApplication.getContext(), touristsId);
                    }else{
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse touristsId ==null"+"++++++>>>>>>>");
                    }
                    if(tourists_access_token != null && !tourists_access_token.equalsIgnoreCase("") && !tourists_access_token.equalsIgnoreCase("null")){
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token !=null"+"++++++>>>>>>>");
                        UserParamSharedPreference.getInstance().setTouristsAccessToken(IdolApplication.getContext(), tourists_access_token);
                        // only this task continues through the handler once the guest token is stored
                        if(taskId == 180740){
                            handler.sendEmptyMessage(180741);
                        }
                    }else{
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++TouristsUserLoginResponse tourists_access_token ==null"+"++++++>>>>>>>");
                    }
                }
            }

            @Override
            public void onRestException(RestException e) {
                Logger.LOG("MainFragmentMainsubscribe", ">>>>>>onRestException =="+e.toString());
            }
        });
    }

    public void setRefreshing() {
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++setRefreshing >>>>>>");
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++setRefreshing onPullToRefresh=="+onPullToRefresh);
        // A second refresh is ignored while one is marked in progress. Nothing in this method
        // clears the flag again.
        if(onPullToRefresh == false){
            // Only the detail list is cleared here; the recommend list in
            // idolsubscribeArrayListTemp keeps its contents across a refresh.
            if(this.idolsubscribeDetailArrayListTemp != null && this.idolsubscribeDetailArrayListTemp.size() > 0){
                this.idolsubscribeDetailArrayListTemp.clear();
            }
            // Paging restarts at page 1 with no offset, so the next load begins from the top of
            // the feed.
            page = 1;
            offset = null;
            onPullToRefresh = true;
            hasInitidolsubscribe = false;
            currentMode = 11;
            startInitLunbotutop();
        }
    }

    public void startInitcacheDataTask(){
        new Thread(new Runnable() {
            @Override
            public void run() {
                // These locals shadow the fields of the same name; the cached lists travel only
                // inside the message, and the fields are left untouched.
                ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeItemArrayList(context);
                ArrayList<IdolsubscribeDetail> idolsubscribeDetailArrayListTemp = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeDetailItemArrayList(context);
                IdolsubscribeDetail idolsubscribeDetailSquare = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeSquare(context);
                IdolsubscribeDetail idolsubscribeDetailPush = MainFragmentMainsubscribePushLatestParamSharedPreference.getInstance().getIdolsubscribeDetailLatestItem(context);
                MainFoundLunbotuNew mainFoundLunbotuNew = MainFragmentMainsubscribeParamSharedPreference.getInstance().getIdolsubscribeLunbotuNew(context);
                // sysTime is written directly from this background thread rather than passed in
                // the message.
                sysTime = MainFragmentMainsubscribeParamSharedPreference.getInstance().getSystemTime(context);
                boolean cacheAllDataFinish = false;
                // The cache counts as complete only when both the recommend list and the detail
                // list are non-empty.
                if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0){
                    Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeArrayListTemp !=null>>>>>>");
                    if(idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0){
                        cacheAllDataFinish = true;
                        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeDetailArrayListTemp !=null>>>>>>");
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++idolsubscribeArrayListTemp ==null>>>>>>");
                    // A missing or empty recommend list is replaced by an empty list, so that key
                    // in the bundle is never null. The detail list and the three single items may
                    // still be null.
                    idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
                }
                Message message = Message.obtain();
                message.what = 10416;
                Bundle data = new Bundle();
                data.putBoolean("cacheAllDataFinish", cacheAllDataFinish);
                data.putParcelableArrayList("idolsubscribeArrayListTemp", idolsubscribeArrayListTemp);
                data.putParcelableArrayList("idolsubscribeDetailArrayListTemp", idolsubscribeDetailArrayListTemp);
                data.putParcelable("idolsubscribeDetailSquare", idolsubscribeDetailSquare);
                data.putParcelable("idolsubscribeDetailPush", idolsubscribeDetailPush);
                data.putParcelable("mainFoundLunbotuNew", mainFoundLunbotuNew);
                message.setData(data);
                // The handler receives the cached data with what = 10416.
                handler.sendMessage(message);
            }
        }).start();
    }
    public void startInitUserIdolsubscribeUnreadResetDataTask(){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++startInitUserIdolsubscribeUnreadResetDataTask>>>>>>>>>>>>>");
        new InitUserIdolsubscribeUnreadResetDataTask().start();
    }
    /**
     * Sends a broadcast with this action for the popup. The idolsubscribe object is passed as
     * given, including null.
     */
    public void showsubscribePushPop(Idolsubscribe idolsubscribe){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++showsubscribePushPop>>>>>>");
        Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++showsubscribePushPop idolsubscribe=="+idolsubscribe);
        Intent intent = new Intent();
        intent.setAction("homepage_main_tab_popupwindow_subscribe");
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolsubscribe", idolsubscribe);
        intent.putExtras(bundle);
        context.sendBroadcast(intent);
    }
    public void updateHomepageRecommendData(){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++updateHomepageRecommendData>>>>>>>>>>>>>");
        // This local list shadows the field; every use of the field is written with this. to tell
        // them apart.
        ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
        // With six or more cached entries, the first three are dropped and the rest kept; with 8
        // entries, indexes 3 to 7 survive, leaving 5. With fewer than six, the list and its cached
        // copy are both cleared.
        if(this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() >= 6){
            Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++++++++++++++updateHomepageRecommendData MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size =="+this.idolsubscribeArrayListTemp.size());
            for (int i = 0; i < this.idolsubscribeArrayListTemp.size(); i++) {
                Idolsubscribe idolsubscribe = this.idolsubscribeArrayListTemp.get(i);
                Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
                if(i >= 3){
                    Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>>>++++++idolsubscribe ==" + idolsubscribe);
                    idolsubscribeArrayListTemp.add(idolsubscribe);
                }
            }
        }else{
            if(this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() > 0){
                this.idolsubscribeArrayListTemp.clear();
            }
            // Passing null here wipes the persisted recommend list, so a later cache load also
            // finds nothing.
            MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeItemArrayList(IdolApplication.getContext(), null);
        }
        // The field list is only refilled from the trimmed copy. The copy is built first because
        // clearing the field earlier would empty the source of the loop above.
        if(idolsubscribeArrayListTemp.size() > 0){
            if(this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() > 0){
                this.idolsubscribeArrayListTemp.clear();
            }
            for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                Idolsubscribe idolsubscribe = idolsubscribeArrayListTemp.get(i);
                Logger.LOG("MainFragmentMainsubscribe", ">>>>>>++++++++++++idolsubscribe ==" + idolsubscribe);
                this.idolsubscribeArrayListTemp.add(idolsubscribe);
            }
        }
        if(this.idolsubscribeArrayListTemp != null && this.idolsubscribeArrayListTemp.size() > 0){
            Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++>>>>>>++++++updateHomepageRecommendData MainFragmentMainsubscribe.this.idolsubscribeArrayListTemp.size =="+this.idolsubscribeArrayListTemp.size());
            for (int i = 0; i < this.idolsubscribeArrayListTemp.size(); i++) {
                Idolsubscribe idolsubscribe = this.idolsubscribeArrayListTemp.get(i);
                Logger.LOG("MainFragmentMainsubscribe", ">>>>>>>>>>>>++++++++++++++++++++++++updateHomepageRecommendData idolsubscribe ==" + idolsubscribe);
            }
        }
    }

    public void startInitsubscribestateDataTask(String idolid){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitsubscribestateDataTask>>>>>>>>>>>>>");
        new InitsubscribestateDataTask(idolid).start();
    }

    public void startInitsetsubscribeFollowDataTask(String idolid){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitsetsubscribeFollowDataTask>>>>>>>>>>>>>");
        new InitsetsubscribeFollowDataTask(idolid).start();
    }

    public void startInitHomepageRecommendDataTask(int type){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitHomepageRecommendDataTask>>>>>>>>>>>>>");
        new InitHomepageRecommendDetailDataTask(type).start();
    }

    public void startInitRefreshHomepageRecommendDataTask(){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitRefreshHomepageRecommendDataTask>>>>>>>>>>>>>");
        new InitRefreshHomepageRecommendDetailDataTask().start();
    }

    public void startInitDetailDataTask(int pagenum){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startInitDetailDataTask>>>>>>>>>>>>>");
        new InitDetailDataTask(pagenum).start();
    }

    public void startLoadMoreDetailDataTask(){
        Logger.LOG("MainFragmentMainsubscribe", ">>>>++++++startLoadMoreDetailDataTask>>>>>>>>>>>>>");
        new LoadMoreDetailDataTask().start();
    }
}
