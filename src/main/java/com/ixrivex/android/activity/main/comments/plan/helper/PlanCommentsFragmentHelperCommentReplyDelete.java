/*
 * Deletes one reply to a plan comment on a background thread and reports the outcome two ways:
 * through the caller's listener and as a toast. getInstance hands out one shared instance, and
 * each delete call starts a new DeletecommentTask thread. The thread builds a delete request from
 * the channel id, IMEI and MAC of the device plus the reply id, and passes it to RestHttpUtil. Its
 * callbacks call listener.deletedone or deletefail, then post DELETE_COMMENT_DONE or
 * DELETE_COMMENT_FAIL to the shared handler, whose doHandlerStuff picks the toast text. A non-null
 * response counts as success; a null response or a RestException counts as failure.
 */
package com.ixrivex.android.activity.main.comments.plan.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.StarPlanSingleResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class PlanCommentsFragmentHelperCommentReplyDelete{
    /**
     * Message codes sent by the task's callbacks and matched in doHandlerStuff; the two values
     * must stay distinct, or the switch cannot tell success from failure.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    public static final int DELETE_COMMENT_FAIL = 17401;
    /**
     * Created once per instance, and the class hands out a single instance, so results of every
     * delete call are posted to this one handler.
     */
    myHandler handler = new myHandler(this);

    /**
     * Forwards each message to doHandlerStuff on the owner, which it holds through
     * WeakReferenceHandler.
     */
    private static class myHandler extends WeakReferenceHandler<PlanCommentsFragmentHelperCommentReplyDelete> {
        public myHandler(PlanCommentsFragmentHelperCommentReplyDelete owner) {
            super(owner);
        }

        @Override
        public void handleMessage(PlanCommentsFragmentHelperCommentReplyDelete owner, Message msg) {
            owner.doHandlerStuff(msg);
        }
    }

    /**
     * Chooses the toast from msg.what alone: DONE shows "删除成功" and FAIL shows "删除失败哦". Any other
     * code is ignored, and the "commentid" bundle attached by the sender is not read here.
     */
    public void doHandlerStuff(Message msg){
        switch (msg.what) {
            case DELETE_COMMENT_DONE:
                Logs.i(">>>>++++DELETE_COMMENT_DONE+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除成功");
                break;
            case DELETE_COMMENT_FAIL:
                Logs.i(">>>>++++DELETE_COMMENT_FAIL+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除失败哦");
                break;
            default:
                break;
        }
    }

    /**
     * Lazily created shared instance; the private constructor means getInstance is the only way to
     * obtain one.
     */
    private static PlanCommentsFragmentHelperCommentReplyDelete instance;

    private PlanCommentsFragmentHelperCommentReplyDelete(){
    }


    /**
     * Double-checked creation: the outer null test skips the lock once the instance exists, and
     * the inner test stops two threads that both saw null from building two instances.
     */
    public static PlanCommentsFragmentHelperCommentReplyDelete getInstance(){
        if(instance == null){
            synchronized (PlanCommentsFragmentHelperCommentReplyDelete.class){
                if(instance == null){
                    instance = new PlanCommentsFragmentHelperCommentReplyDelete();
                }
            }
        }
        return instance;
    }

    /**
     * Returns at once; the result arrives later through the listener and a toast. Each call starts
     * its own thread, so calling twice with the same id sends two requests.
     */
    public void delete(StarPlanSingleResponse starPlanSingleResponse, String recommentid, BaseCommentsDeleteListener listener){
        DeletecommentTask deletecommentTask = new DeletecommentTask(starPlanSingleResponse, recommentid, listener);
        deletecommentTask.start();
    }

    /**
     * A non-static inner class, so its response callbacks can reach the outer handler field.
     */
    class DeletecommentTask extends Thread{
        private StarPlanSingleResponse starPlanSingleResponse;
        private BaseCommentsDeleteListener listener;
        private String recommentid;
        public DeletecommentTask(StarPlanSingleResponse starPlanSingleResponse, String recommentid, BaseCommentsDeleteListener listener){
            this.starPlanSingleResponse = starPlanSingleResponse;
            this.recommentid = recommentid;
            this.listener = listener;
        }

        @Override
        public void run() {
            super.run();

            // Device identifiers read from the application context fill the first three Builder
            // arguments.
            String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());
            String content = null;
            // A fixed id string goes into the Builder slot after recommentid, and the content
            // argument is null.
            String recomment_id = "569793ff7a117399398b46ab";

            RecommentMessageDeleteRequest recommentMessageDeleteRequest = new RecommentMessageDeleteRequest.Builder(chanelid, imei, mac, recommentid, recomment_id, content).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(
                    recommentMessageDeleteRequest, new ResponseListener<RecommentMessageDeleteResponse>() {
                        @Override
                        public void onComplete(RecommentMessageDeleteResponse response) {
                            // Success is judged only by the response being non-null; none of its
                            // fields are inspected. The statistics call and listener.deletedone
                            // both run before the DONE message is posted.
                            if (response != null) {
                                IdolUtilstatistical.initUpMainPlanDetail_comment_del(starPlanSingleResponse);
                                listener.deletedone();
                                Message message = Message.obtain();
                                message.what = DELETE_COMMENT_DONE;
                                Bundle bundle = new Bundle();
                                bundle.putString("commentid", recommentid);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                listener.deletefail();
                                Message message = Message.obtain();
                                message.what = DELETE_COMMENT_FAIL;
                                Bundle bundle = new Bundle();
                                bundle.putString("commentid", recommentid);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            // A RestException ends in the same listener call and FAIL message as a
                            // null response.
                            listener.deletefail();
                            Message message = Message.obtain();
                            message.what = DELETE_COMMENT_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", recommentid);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    });


        }

    }
}
