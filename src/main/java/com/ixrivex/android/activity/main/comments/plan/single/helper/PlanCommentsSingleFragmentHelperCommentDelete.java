/*
 * Deletes a comment on the server from a background thread and reports the outcome twice: first
 * directly through the caller's BaseCommentsDeleteListener, then as a toast via a message posted
 * to the singleton's handler. delete() starts a new DeletecommentTask for each call. The task
 * builds a RecommentMessageDeleteRequest from device identifiers plus the comment id and qzid,
 * then hands it to RestHttpUtil. The callback treats a non-null response as success, and either an
 * exception or a null response as failure.
 */
package com.ixrivex.android.activity.main.comments.plan.single.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class PlanCommentsSingleFragmentHelperCommentDelete {

    /**
     * Created lazily by getInstance() and never reset, so one handler serves every delete.
     */
    private static PlanCommentsSingleFragmentHelperCommentDelete instance = null;

    /**
     * Message codes for the handler; doHandlerStuff switches on them and ignores any other what
     * value.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    public static final int DELETE_COMMENT_FAIL = 17401;


    /**
     * Private so that getInstance() is the only way to obtain an instance.
     */
    private PlanCommentsSingleFragmentHelperCommentDelete() {

    }

    public static PlanCommentsSingleFragmentHelperCommentDelete getInstance() {
        // Double-checked: the outer test skips locking once the instance exists. The inner test,
        // under the class lock, stops two threads that both saw null from creating two instances.
        if (instance == null) {
            synchronized (PlanCommentsSingleFragmentHelperCommentDelete.class) {
                if (instance == null) {
                    instance = new PlanCommentsSingleFragmentHelperCommentDelete();
                }

            }
        }
        return instance;
    }

    /**
     * 删除结果回调
     */
    public void doHandlerStuff(Message msg) {

        // Only msg.what is read; the commentid put into the message data is not used here.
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
     * Created along with the instance; its handleMessage forwards each message to doHandlerStuff
     * on this object.
     */
    myHandler handler = new myHandler(this);


    // 使用弱引用来解决handler无法回收的问题
    private static class myHandler extends WeakReferenceHandler<PlanCommentsSingleFragmentHelperCommentDelete> {

        public myHandler(PlanCommentsSingleFragmentHelperCommentDelete t) {
            super(t);
        }

        @Override
        public void handleMessage(PlanCommentsSingleFragmentHelperCommentDelete t, Message msg) {
            t.doHandlerStuff(msg);
        }

    }


    /**
     * Each call starts its own thread, so concurrent deletes run independently and their results
     * arrive in no fixed order.
     */
    public void delete(String qzid, String commentid, BaseCommentsDeleteListener commentsDeleteListener) {
        DeletecommentTask addcommentTask = new DeletecommentTask(qzid, commentid,commentsDeleteListener);
        addcommentTask.start();
    }

    class DeletecommentTask extends Thread {

        private String qzid;
        private String commentid;

        private BaseCommentsDeleteListener listener;

        public DeletecommentTask(String qzid, String commentid, BaseCommentsDeleteListener commentsDeleteListener) {
            super();

            this.qzid = qzid;
            this.commentid = commentid;

            this.listener = commentsDeleteListener;
        }

        @Override
        public void run() {
            super.run();

            // Channel id, IMEI and MAC are read on the worker thread and go into the request along
            // with commentid and qzid.
            String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());

            RecommentMessageDeleteRequest recommentMessageDeleteRequest = new RecommentMessageDeleteRequest.Builder(chanelid, imei, mac, commentid, qzid, null).create();


            RestHttpUtil.getInstance(IdolApplication.getContext()).request(recommentMessageDeleteRequest,
                    new ResponseListener<RecommentMessageDeleteResponse>() {

                        @Override
                        public void onRestException(RestException e) {

                            // The listener is told first, from inside the callback itself; the
                            // toast follows through the handler.
                            listener.deletefail();

                            Message message = Message.obtain();
                            message.what = DELETE_COMMENT_FAIL;

                            Bundle b = new Bundle();
                            b.putString("commentid", commentid);
                            message.setData(b);
                            handler.sendMessage(message);

                        }

                        @Override
                        public void onComplete(RecommentMessageDeleteResponse recommentMessageDeleteResponse) {


                            // A null response counts as failure, the same as an exception.
                            if (recommentMessageDeleteResponse != null) {

                                listener.deletedone();
                                Message message = Message.obtain();
                                message.what = DELETE_COMMENT_DONE;

                                Bundle b = new Bundle();
                                b.putString("commentid", commentid);
                                message.setData(b);
                                handler.sendMessage(message);

                                // The return keeps the failure path below from also running after
                                // a success.
                                return;
                            }
                            listener.deletefail();

                            Message message = Message.obtain();
                            message.what = DELETE_COMMENT_FAIL;

                            Bundle b = new Bundle();
                            b.putString("commentid", commentid);
                            message.setData(b);
                            handler.sendMessage(message);

                        }
                    });


        }
    }


}
