/*
 * Deletes a comment on the server from a background thread. The outcome is reported both to the
 * caller's listener, from inside the network callback, and as a toast shown through a handler
 * message. One lazily created instance owns the handler, so every deletion shares it. The delete
 * method starts a DeletecommentTask, which builds a request from device identifiers and the
 * comment id and sends it. A non-null response records statistics and signals success, while a
 * null response or an exception signals failure.
 */
package com.ixrivex.android.activity.main.comments.plan.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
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

public class PlanCommentsFragmentHelperCommentDelete {
    //---------------与本类有关的常量
    //-删除成功
    public static final int DELETE_COMMENT_DONE = 17400;
    //-删除失败
    public static final int DELETE_COMMENT_FAIL = 17401;
    //---------------与本类有关的共享数据成员
    private static PlanCommentsFragmentHelperCommentDelete instance;
    //----------------与本类有关的数据成员
    myHandler handler = new myHandler(this);

    public static PlanCommentsFragmentHelperCommentDelete getInstance() {
        // The outer check skips locking once the instance exists. The inner check stops two
        // threads that both saw null from each creating an instance.
        if (instance == null) {
            synchronized (PlanCommentsFragmentHelperCommentDelete.class) {
                if (instance == null) {
                    instance = new PlanCommentsFragmentHelperCommentDelete();
                }
            }
        }
        return instance;
    }

    private static class myHandler extends WeakReferenceHandler<PlanCommentsFragmentHelperCommentDelete> {
        public myHandler(PlanCommentsFragmentHelperCommentDelete reference) {
            super(reference);
        }

        @Override
        public void handleMessage(PlanCommentsFragmentHelperCommentDelete reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Private, so getInstance is the only way to get an instance.
     */
    private PlanCommentsFragmentHelperCommentDelete() {
    }

    /**
     * Uses the application context, so the toast does not depend on any activity. Codes other than
     * the two delete results are ignored.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case DELETE_COMMENT_DONE:
                Logs.i(">>>>++++DELETE_COMMENT_DONE+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除成功");
                break;
            case DELETE_COMMENT_FAIL:
                Logs.i(">>>>++++DELETE_COMMENT_FAIL+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除失败哦");
                break;
            default: {

            }
        }
    }

    /**
     * Returns at once, and the result arrives later through the listener. The listener must be
     * non-null, because both outcomes call it without a check.
     */
    public void delete(StarPlanSingleResponse mStarPlanSingleResponse, String commentid, BaseCommentsDeleteListener listener) {
        DeletecommentTask task = new DeletecommentTask(mStarPlanSingleResponse, commentid, listener);
        task.start();
    }

    //删除评价
    class DeletecommentTask extends Thread {
        //评论的元素
        private StarPlanSingleResponse starPlanSingleResponse;
        //评论元素的id
        private String commentid;
        //删除监听
        private BaseCommentsDeleteListener listener;

        public DeletecommentTask(StarPlanSingleResponse starPlanSingleResponse, String commentid, BaseCommentsDeleteListener listener) {
            this.starPlanSingleResponse = starPlanSingleResponse;
            this.commentid = commentid;
            this.listener = listener;
        }

        @Override
        public void run() {
            super.run();
            //同步到服务器
            String channelId = IdolUtil.getChanelId(IdolApplication.getContext());
            String deviceid = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());
            // The request carries the channel, IMEI and MAC read from the device, the comment id,
            // a fixed id string, and null as the last argument.
            CommentMessageDeleteRequest request = new CommentMessageDeleteRequest.Builder(channelId,
                    deviceid,
                    mac,
                    commentid,
                    "569793ff7a117399398b46ab",
                    null).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<CommentMessageDeleteResponse>() {
                @Override
                public void onComplete(CommentMessageDeleteResponse response) {
                    // Any non-null response counts as success, and its contents are not inspected.
                    if (response != null) {
                        //统计
                        IdolUtilstatistical.initUpMainPlanDetail_comment_del(starPlanSingleResponse);

                        // The listener is told before the success message is posted, so the caller
                        // reacts before the toast appears.
                        listener.deletedone();
                        //删除成功
                        Message msg = Message.obtain();
                        msg.what = DELETE_COMMENT_DONE;
                        Bundle data = new Bundle();
                        // The comment id is placed in the message data, but doHandlerStuff reads
                        // only msg.what.
                        data.putString("commentid", commentid);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else {
                        //删除失败
                        listener.deletefail();
                        Message msg = Message.obtain();
                        msg.what = DELETE_COMMENT_FAIL;
                        Bundle data = new Bundle();
                        data.putString("commentid", commentid);
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    //删除失败
                    listener.deletefail();
                    Message msg = Message.obtain();
                    msg.what = DELETE_COMMENT_FAIL;
                    Bundle data = new Bundle();
                    data.putString("commentid", commentid);
                    msg.setData(data);
                    handler.sendMessage(msg);
                }
            });
        }
    }
}
