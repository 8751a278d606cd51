/*
 * Bridges the circle topic detail screen to five network tasks: recommend or unrecommend a message
 * on the main page, pin or unpin it, and add or remove its essence mark. The circle id and message
 * id given at construction are sent with every request. Each task is built once in the constructor
 * and reused for every call, and each reports back through a callback. The presenter drops the
 * result when the view is no longer active; otherwise it calls the matching success or error
 * method on the view. A reply counts as success only when it and its ok field are both non-null.
 */
package com.ixrivex.android.activity.main.quanzi.v2.presenter;

import com.ixrivex.android.activity.main.quanzi.v2.contract.CircleThemeDetailContract;
import com.ixrivex.android.activity.main.quanzi.v2.task.CancelTopCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.CancelTopTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.RecommendMainCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.RecommendMainTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.SetEssenceCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.SetEssenceTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.SetTopCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.SetTopTask;
import com.ixrivex.android.activity.main.quanzi.v2.task.UnRecommendMainCallback;
import com.ixrivex.android.activity.main.quanzi.v2.task.UnRecommendMainTask;
import com.ixrivex.android.apis.QuanziGetHuatiMessageEssenceResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopHomepageremoveResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageTopResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageunTopResponse;

public class CircleThemeDetailPresenter implements CircleThemeDetailContract.Presenter {
    /**
     * Circle id passed unchanged to every task call; within this class it is assigned only in the
     * constructor.
     */
    private String qzId; //圈子id
    private String messageId; //消息id

    /**
     * Receives every outcome, but each callback first asks it isActive, so results that arrive
     * after the screen stops are ignored.
     */
    private CircleThemeDetailContract.View mView;

    private final RecommendMainTask recommendMainTask;//首页推荐
    private final UnRecommendMainTask unRecommendMainTask;//首页取消推荐
    private final SetTopTask setTopTask;//置顶
    private final CancelTopTask cancelTopTask;//取消置顶
    /**
     * One task serves both addEssence and cancelEssence; the integer flag passed to it selects
     * which.
     */
    private final SetEssenceTask setEssenceTask;//设精设非精

    /**
     * Creates all five tasks eagerly, so every action method can be called right after
     * construction without a null check.
     */
    public CircleThemeDetailPresenter(String qzId, String messageId, CircleThemeDetailContract.View mView) {
        this.qzId = qzId;
        this.messageId = messageId;
        this.mView = mView;

        recommendMainTask = new RecommendMainTask();
        unRecommendMainTask = new UnRecommendMainTask();
        setTopTask = new SetTopTask();
        cancelTopTask = new CancelTopTask();
        setEssenceTask = new SetEssenceTask();
    }

    @Override
    public void start() {

    }

    /**
     * 首页推荐
     */
    @Override
    public void recommend() {
        recommendMainTask.recommend(qzId, messageId, new RecommendMainCallback() {
            @Override
            public void recommendSuccess(QuanziGetHuatiMessageTopHomepageResponse response) {
                // Guards against a view that went inactive between sending the request and
                // receiving the reply; without it the view would be updated after it stopped being
                // shown.
                if (!mView.isActive()) {
                    return;
                }
                // A reply that arrived but carries no ok field still counts as failure: for
                // example, a response whose ok is null calls showRecommendError rather than
                // showRecommendSuccess.
                if (response != null && response.ok != null) {
                    mView.showRecommendSuccess();
                } else {
                    mView.showRecommendError();
                }
            }

            @Override
            public void recommendError() {
                // Transport or parse failures from the task land here and map to the same error
                // method as an empty reply.
                if (!mView.isActive()) {
                    return;
                }
                mView.showRecommendError();

            }
        });
    }

    /**
     * 首页取消推荐
     */
    @Override
    public void unRecommend() {
        // Same flow as recommend, but through the unrecommend task and its own pair of view
        // methods.
        unRecommendMainTask.UnRecommend(qzId, messageId, new UnRecommendMainCallback() {
            @Override
            public void unRecommendSuccess(QuanziGetHuatiMessageTopHomepageremoveResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                if (response != null && response.ok != null) {
                    mView.showUnRecommendSuccess();
                } else {
                    mView.showUnRecommendError();
                }
            }

            @Override
            public void unRecommendError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showUnRecommendError();
            }
        });
    }

    /**
     * 设置置顶
     */
    @Override
    public void setTop() {
        setTopTask.setTop(qzId, messageId, new SetTopCallback() {
            @Override
            public void setTopSuccess(QuanziGetHuatiMessageTopResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                if (response != null && response.ok != null) {
                    mView.showSetTopSuccess();
                } else {
                    mView.showSetTopError();
                }
            }

            @Override
            public void setTopError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showSetTopError();
            }
        });
    }

    /**
     * 取消置顶
     */
    @Override
    public void cancelTop() {
        // The unpin reply is a different type from setTop's but is judged by the same ok check.
        cancelTopTask.cancelTop(qzId, messageId, new CancelTopCallback() {
            @Override
            public void cancelTopSuccess(QuanziGetHuatiMessageunTopResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                if (response != null && response.ok != null) {
                    mView.showCancelTopSuccess();
                } else {
                    mView.showCancelTopError();
                }
            }

            @Override
            public void cancelTopError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showCancelTopError();
            }
        });
    }

    /**
     * 设精
     */
    @Override
    public void addEssence() {
        // Flag 1 passed to the shared essence task marks the message as essence; cancelEssence
        // sends 0 through the same task.
        setEssenceTask.setEssence(qzId, messageId, 1, new SetEssenceCallback() {
            @Override
            public void setEssenceSuccess(QuanziGetHuatiMessageEssenceResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                // Both essence actions get the same response type, so the view method chosen
                // depends only on which of the two callbacks was created, not on the response.
                if (response != null && response.ok != null) {
                    mView.showAddEssenceSuccess();
                } else {
                    mView.showAddEssenceError();
                }
            }

            @Override
            public void setEssenceError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showAddEssenceError();
            }
        });
    }

    /**
     * 取消精
     */
    @Override
    public void cancelEssence() {
        // Flag 0 removes the essence mark, and results go to the cancel essence view methods
        // instead of the add ones.
        setEssenceTask.setEssence(qzId, messageId, 0, new SetEssenceCallback() {
            @Override
            public void setEssenceSuccess(QuanziGetHuatiMessageEssenceResponse response) {
                if (!mView.isActive()) {
                    return;
                }
                if (response != null && response.ok != null) {
                    mView.showCancelEssenceSuccess();
                } else {
                    mView.showCancelEssenceError();
                }
            }

            @Override
            public void setEssenceError() {
                if (!mView.isActive()) {
                    return;
                }
                mView.showCancelEssenceError();
            }
        });
    }

    @Override
    public void destroy() {

    }
}
