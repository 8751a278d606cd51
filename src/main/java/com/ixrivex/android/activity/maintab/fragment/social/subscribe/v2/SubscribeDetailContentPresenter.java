/*
 * Loads the subscription detail for the view. Any detail it already holds is shown at once. If the
 * device is online, a fresh copy is then fetched by id through SubscribeDetailTask, kept, and
 * shown. Every detail it shows is also broadcast as "subscribe_detail_update", with a flag telling
 * whether it came from the server. Network results are ignored once the view reports it is
 * inactive.
 */
package com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2;

import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.SubscribeDetailCallback;
import com.ixrivex.android.activity.maintab.fragment.social.subscribe.v2.task.SubscribeDetailTask;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.NetworkUtil;

public class SubscribeDetailContentPresenter implements SubscribeDetailContentContract.Presenter {

    private SubscribeDetailContentContract.View mView;
    private String mSubscribeDetailId;
    private int screenFrom;
    /**
     * A single task instance is reused for every request.
     */
    private final SubscribeDetailTask subscribeDetailTask;
    /**
     * Starts as the detail passed in from the arguments and is replaced by each non-null fetch
     * result. This is what the share receiver reads through getSubscribeDetail.
     */
    private IdolsubscribeDetail mIdolsubscribeDetail;

    public SubscribeDetailContentPresenter(SubscribeDetailContentContract.View view, String subscribeDetailId, IdolsubscribeDetail idolsubscribeDetail, int screenFrom){
        mView = view;
        mSubscribeDetailId = subscribeDetailId;
        mIdolsubscribeDetail = idolsubscribeDetail;
        this.screenFrom = screenFrom;
        subscribeDetailTask = new SubscribeDetailTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void requestSubscribeData() {
        // A held detail is shown before any network check, so it appears even when offline, and is
        // broadcast with isServiceData false.
        if(mIdolsubscribeDetail != null){
            mView.showSubscribeDetail(mIdolsubscribeDetail);
            updateItemData(mIdolsubscribeDetail, false);
        }
        // When offline, the timeout state is shown only if nothing is on screen. With a held
        // detail the method just returns.
        if(NetworkUtil.checkNet(IdolApplication.getContext()) == false){
            if(mIdolsubscribeDetail == null)
                mView.showSubscribeDetailTimeout();
            return;
        }
        // The held detail's id takes priority over the argument id, so after one fetch later
        // requests use the loaded detail's id.
        String detailId = mIdolsubscribeDetail != null ? mIdolsubscribeDetail.get_id() : mSubscribeDetailId;
        subscribeDetailTask.getSubscribeDetail(detailId, new SubscribeDetailCallback() {
            @Override
            public void subscribeDetailSuccess(IdolsubscribeDetail idolsubscribeDetail) {
                if(!mView.isActive()){
                    return;
                }
                if(idolsubscribeDetail != null){
                    mIdolsubscribeDetail = idolsubscribeDetail;
                    mView.showSubscribeDetail(mIdolsubscribeDetail);
                    updateItemData(idolsubscribeDetail, true);
                    IdolUtilstatistical.sensorSubscribeDetail(idolsubscribeDetail, screenFrom);
                }else{
                    mView.showSubscribeDetailEmpty();
                }

            }

            @Override
            public void subscribeDetailError() {
                if(!mView.isActive()){
                    return;
                }
                // On error a held detail stays visible. The statistics call runs either way, with
                // a null detail if nothing was held.
                if(mIdolsubscribeDetail == null){
                    mView.showSubscribeDetailTimeout();
                }
                IdolUtilstatistical.sensorSubscribeDetail(mIdolsubscribeDetail, screenFrom);
            }
        });
    }

    @Override
    public void forceRequestSubscribeData() {
        String detailId = mIdolsubscribeDetail != null ? mIdolsubscribeDetail.get_id() : mSubscribeDetailId;
        subscribeDetailTask.getSubscribeDetail(detailId, new SubscribeDetailCallback() {
            @Override
            public void subscribeDetailSuccess(IdolsubscribeDetail idolsubscribeDetail) {

            }

            @Override
            public void subscribeDetailError() {

            }
        });
    }

    @Override
    public IdolsubscribeDetail getSubscribeDetail(){
        return mIdolsubscribeDetail;
    }

    /**
     * Sent through the application context under the extras keys "idolSubscribeDetail" and
     * "isServiceData". The receivers of this broadcast are not part of this code.
     */
    private void updateItemData(IdolsubscribeDetail idolsubscribeDetail, boolean isServiceData){
        Intent intent = new Intent();
        intent.setAction("subscribe_detail_update");
        Bundle bundle = new Bundle();
        bundle.putParcelable("idolSubscribeDetail",idolsubscribeDetail);
        bundle.putBoolean("isServiceData",isServiceData);
        intent.putExtras(bundle);
        IdolApplication.getContext().sendBroadcast(intent);
    }
}
