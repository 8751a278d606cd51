/*
 * Keeps the saved (collection) state of one news item and shows it in the view.
 * getCollectionStatus asks the server and stores the answer in hasCollection.
 * addOrRemoveCollection flips that flag, updates the view at once, records statistics and then
 * sends an add or remove request. Only a confirmed removal produces a broadcast.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.content.Intent;
import android.os.Bundle;

import com.ixrivex.android.activity.main.news.v2.task.AddNewsCollectionCallback;
import com.ixrivex.android.activity.main.news.v2.task.AddNewsCollectionTask;
import com.ixrivex.android.activity.main.news.v2.task.RemoveNewsCollectionCallback;
import com.ixrivex.android.activity.main.news.v2.task.RemoveNewsCollectionTask;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsCollectionCallback;
import com.ixrivex.android.activity.main.news.v2.task.StarNewsCollectionTask;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtilstatistical;

public class StarNewsPresenter  implements StarNewsContract.Presenter {

    private StarNewsContract.View mView;
    private int mStarId;
    private String mMessageId;//资讯id

    /**
     * Local copy of the saved state. It is false until getCollectionStatus answers, so a toggle
     * before then is treated as an add.
     */
    private boolean hasCollection;

    private final StarNewsCollectionTask starNewsCollectionTask;
    private final AddNewsCollectionTask addNewsCollectionTask;
    private final RemoveNewsCollectionTask removeNewsCollectionTask;

    public StarNewsPresenter(StarNewsContract.View starNewsView, int starId, String messageId){
        mView = starNewsView;
        mStarId = starId;
        mMessageId = messageId;

        starNewsCollectionTask = new StarNewsCollectionTask();
        addNewsCollectionTask = new AddNewsCollectionTask();
        removeNewsCollectionTask = new RemoveNewsCollectionTask();
    }

    @Override
    public void start() {

    }

    @Override
    public void getCollectionStatus() {
        starNewsCollectionTask.requestCollectionData(mMessageId, new StarNewsCollectionCallback() {
            @Override
            public void getNewsCollectionSuccess(UserEnshrineStatusResponse userEnshrineStatusResponse) {
                // Saved only when status equals "1", ignoring case; a null response or null status
                // counts as not saved. The field is updated even when the view is inactive; only
                // the view call is skipped.
                if(userEnshrineStatusResponse != null && userEnshrineStatusResponse.status != null && userEnshrineStatusResponse.status.equalsIgnoreCase("1")){
                    hasCollection = true;
                    if(mView.isActive()){
                        mView.showCollectionStatus(hasCollection);
                    }
                }else{
                    hasCollection = false;
                    if(mView.isActive()){
                        mView.showCollectionStatus(hasCollection);
                    }
                }
            }

            @Override
            public void getNewsCollectionError() {
                // A failed status request is treated as not saved.
                hasCollection = false;
                if(mView.isActive()){
                    mView.showCollectionStatus(hasCollection);
                }

            }
        });
    }

    @Override
    public void destroy() {

    }


    @Override
    public void addOrRemoveCollection(StarPlanNews starPlanNews) {
        // The flag and view flip before the request is sent. Neither request's failure callback
        // restores them, so after an error the flag can differ from the server's state.
        if(hasCollection){
            hasCollection = false;
            mView.showCollectionStatus(hasCollection);

            //资讯-哪些内容被收藏和取消收藏
            IdolUtilstatistical.sensorNewsCollection(starPlanNews, false);

            removeCollection();
        }else{
            hasCollection = true;
            mView.showCollectionStatus(hasCollection);

            //资讯-哪些内容被收藏和取消收藏
            IdolUtilstatistical.sensorNewsCollection(starPlanNews, true);

            addCollection();
        }
    }

    private void addCollection(){
        // A successful add sends no broadcast, unlike a removal.
        addNewsCollectionTask.addCollection(mMessageId, 1, mStarId, new AddNewsCollectionCallback() {
            @Override
            public void addCollectionSuccess(UserEnshrineAddResponse userEnshrineAddResponse) {
                if (userEnshrineAddResponse != null && userEnshrineAddResponse.ok != null && userEnshrineAddResponse.ok.equalsIgnoreCase("1")) {
                    //收藏
                }
            }

            @Override
            public void addCollectionError() {
            }
        });
    }

    private void removeCollection(){
        removeNewsCollectionTask.removeCollection(mMessageId, new RemoveNewsCollectionCallback() {
            @Override
            public void removeCollectionSuccess(UserEnshrineRemoveResponse userEnshrineRemoveResponse) {
                // Broadcasts only when ok equals "1", ignoring case. The extras are type 2 and
                // "_id" set to mMessageId, so receivers can identify the item that was removed.
                if (userEnshrineRemoveResponse != null && userEnshrineRemoveResponse.ok != null && userEnshrineRemoveResponse.ok.equalsIgnoreCase("1")) {
                    //取消收藏
                    Intent intent = new Intent();
                    intent.setAction("idol_user_main_unenshrine_confirm");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 2);
                    bundle.putString("_id", mMessageId);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                }
            }

            @Override
            public void removeCollectionError() {
            }
        });
    }
}
