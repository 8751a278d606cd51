/*
 * Fetches exclusive cards for a list of star ids one at a time and merges them into a single
 * result. getList seeds a chain of Handler messages. Each MAIN_TASK_SINGLE message pops the next
 * id, asks GetUserExclusiveCardTaskSingle for that id's cards, and on success or error sends the
 * next message. That message carries the shrinking id list, the done list and the merged card
 * object in a Bundle. When the id list is empty, a MAIN_TASK_ALL_DONE message hands the merged
 * result to the stored callback, and destroy sets a flag and clears pending messages so the chain
 * stops.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.idolcard.IdolCardExclusive;
import com.ixrivex.android.activity.main.idolcard.IdolCardExclusiveIndexResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

import rx.Subscription;

public class GetUserExclusiveCardTask {

    private Subscription subscription;

    /**
     * Set by destroy and cleared by getList; next checks it so no further message is queued after
     * teardown.
     */
    private boolean destroyed;

    /**
     * Carries every step of the chain; its messages are routed back into doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    /**
     * Message code for one per-id step; MAIN_TASK_ALL_DONE marks the final delivery.
     */
    public static final int MAIN_TASK_SINGLE = 100740;

    public static final int MAIN_TASK_ALL_DONE = 100741;

    public GetUserExclusiveCardTask() {
    }

    /**
     * Runs one step of the chain for the message code. Worked example with ids [a, b, c]: a is
     * fetched and its result becomes the merged object, and b's list is appended to it. c then
     * fails, so the merged object passes on unchanged. Finally the empty id list triggers
     * MAIN_TASK_ALL_DONE, which delivers the merged object.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case MAIN_TASK_SINGLE:
                Logs.i(">>>+++main_task_single>>>+++");

                if (null != msg.getData()) {
                    int status = msg.getData().getInt("status");
                    int page = msg.getData().getInt("page");
                    int pageNumber = msg.getData().getInt("pageNumber");
                    IdolCardExclusiveIndexResponse index = msg.getData().getParcelable("index");
                    ArrayList<String> starIdsLists = msg.getData().getStringArrayList("starIdsLists");
                    ArrayList<String> starIdsDoneLists = msg.getData().getStringArrayList("starIdsDoneLists");
                    IdolCardExclusive oldidolCardExclusive = msg.getData().getParcelable("idolCardExclusive");

                    // The list removed from here is the one handed to next, so each round shortens
                    // it by one until the else branch ends the chain.
                    if (null != starIdsLists && starIdsLists.size() > 0) {
                        /*移除第一个*/
                        String starId = starIdsLists.remove(0);
                        Logs.i(">>>+++main_task_single starId>>>+++" + starId);
                        if (!TextUtils.isEmpty(starId)) {
                            // Without network the id is skipped and the chain moves on instead of
                            // issuing a request.
                            if (IdolUtil.checkNet(IdolApplication.getContext())) {
                                GetUserExclusiveCardTaskSingle.getInstance().getList(status, starId, page, pageNumber, index, new GetUserExclusiveCardCallback() {
                                    @Override
                                    public void getUserExclusivecardSuccess(IdolCardExclusive idolCardExclusive) {
                                        Logs.i(">>>+++main_task_single getUserExclusivecardSuccess>>>+++");
                                        starIdsDoneLists.add(starId);
                                        // Append into the existing merged object when it has a
                                        // list; otherwise this response becomes the merged object,
                                        // replacing an earlier one whose list was null.
                                        if (null != oldidolCardExclusive && null != oldidolCardExclusive.list) {
                                            if (null != idolCardExclusive.list) {
                                                oldidolCardExclusive.list.addAll(idolCardExclusive.list);
                                            }
                                            next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, oldidolCardExclusive);
                                        } else {
                                            next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardExclusive);
                                        }
                                    }

                                    @Override
                                    public void getUserExclusivecardError() {
                                        Logs.i(">>>+++main_task_single getUserExclusivecardError>>>+++");
                                        // A failed id is not added to the done list, and the
                                        // merged object so far is carried forward.
                                        next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, oldidolCardExclusive);
                                    }

                                    @Override
                                    public void getUserExclusivecardFinish() {
                                        // Only logged: the chain advances from success or error,
                                        // not from finish.
                                        Logs.i(">>>+++main_task_single getUserExclusivecardFinish>>>+++");
                                    }
                                });
                            } else {
                                next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, oldidolCardExclusive);
                            }
                        } else {
                            next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, oldidolCardExclusive);
                        }
                    } else {/*进一步处理所有任务执行后的结果*/
                        // Also reached straight away when getList was given a null or empty id
                        // list.
                        next(MAIN_TASK_ALL_DONE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, oldidolCardExclusive);
                    }
                }
                break;
            case MAIN_TASK_ALL_DONE:
                Logs.i(">>>+++main_task_all_done>>>+++");
                if (null != msg.getData()) {
                    int status = msg.getData().getInt("status");
                    int page = msg.getData().getInt("page");
                    int pageNumber = msg.getData().getInt("pageNumber");
                    ArrayList<String> starIdsLists = msg.getData().getStringArrayList("starIdsLists");
                    ArrayList<String> starIdsDoneLists = msg.getData().getStringArrayList("starIdsDoneLists");
                    IdolCardExclusive idolCardExclusive = msg.getData().getParcelable("idolCardExclusive");
                    // If every id failed or was skipped, the merged object is still null and
                    // success receives null. After destroy the callback is null and nothing is
                    // delivered.
                    if (null != subscriptionCallback) {
                        subscriptionCallback.getUserExclusivecardSuccess(idolCardExclusive);
                    }
                }
                break;
            default:
                break;
        }
    }

    private GetUserExclusiveCardCallback subscriptionCallback;

    /**
     * Stores the callback, re-arms the task after an earlier destroy, and starts the chain with an
     * empty done list and no merged object yet.
     */
    public void getList(int status, ArrayList<String> starIdsLists, int page,
                        int pageNumber, IdolCardExclusiveIndexResponse index, GetUserExclusiveCardCallback subscriptionCallback) {
        this.subscriptionCallback = subscriptionCallback;
        this.destroyed = false;
        next(MAIN_TASK_SINGLE, status, page, pageNumber,
                index, starIdsLists, new ArrayList<String>());
    }

    public void next(int what, int status, int page,
                     int pageNumber, IdolCardExclusiveIndexResponse index, ArrayList<String> starIdsLists, ArrayList<String> starIdsDoneLists) {
        // Same as the full form, with no merged card object.
        next(what, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, null);
    }

    public void next(int what, int status, int page,
                     int pageNumber, IdolCardExclusiveIndexResponse index, ArrayList<String> starIdsLists,
                     ArrayList<String> starIdsDoneLists, IdolCardExclusive idolCardExclusive) {
        if (destroyed) {
            return;
        }
        // Packs all chain state into the message Bundle so each step reads back what the previous
        // one wrote.
        Message msg = Message.obtain();
        Bundle bundle = new Bundle();
        msg.what = what;
        bundle.putInt("status", status);
        bundle.putInt("page", page);
        bundle.putInt("pageNumber", pageNumber);
        bundle.putParcelable("index", index);
        bundle.putParcelable("idolCardExclusive", idolCardExclusive);
        bundle.putStringArrayList("starIdsLists", starIdsLists);
        bundle.putStringArrayList("starIdsDoneLists", starIdsDoneLists);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }

    public void destroy() {
        destroyed = true;
        subscriptionCallback = null;
        // Drops queued step messages. A request still in flight can still answer, but its call to
        // next returns early because destroyed is set.
        handler.removeCallbacksAndMessages(null);
        if (null != subscription && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    private Handler getUIHandler() {
        Handler handler = null;
        if (null != IdolApplication.getInstance().getUIHandler()) {
            handler = IdolApplication.getInstance().getUIHandler();
        } else {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }

    /**
     * Forwards each message to the task's doHandlerStuff, using the task reference supplied by
     * WeakReferenceHandler.
     */
    private static class myHandler extends WeakReferenceHandler<GetUserExclusiveCardTask> {
        public myHandler(GetUserExclusiveCardTask reference) {
            super(reference);
        }

        @Override
        public void handleMessage(GetUserExclusiveCardTask reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }
}
