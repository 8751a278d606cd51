/*
 * Deletes a comment on the server from a background thread and reports the outcome twice: directly
 * to the caller's listener, and as a toast shown through a Handler. One shared instance is used.
 * delete starts a DeletecommentTask, which sends the request with the device's channel id, IMEI
 * and MAC address. Its callbacks post a done or fail message to the instance's handler, whose
 * doHandlerStuff shows the matching toast.
 */
package com.ixrivex.android.activity.main.comments.social.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailcommentMessageDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class SocialCommentsFragmentHelperCommentDelete {

    private static SocialCommentsFragmentHelperCommentDelete instance;


    private SocialCommentsFragmentHelperCommentDelete() {
    }

    /**
     * Lazy singleton with double-checked locking. The class lock is taken only while no instance
     * exists, and the inner check stops two threads that both saw null from creating two.
     */
    public static SocialCommentsFragmentHelperCommentDelete getInstance() {
        if (instance == null) {
            synchronized (SocialCommentsFragmentHelperCommentDelete.class) {
                if (instance == null) {
                    instance = new SocialCommentsFragmentHelperCommentDelete();
                }
            }
        }
        return instance;
    }


    /**
     * 处理 Handler 之间通讯
     */
    myHandler handler = new myHandler(SocialCommentsFragmentHelperCommentDelete.this);

    /**
     * Forwards each message to doHandlerStuff of the helper passed at construction. The handler
     * field is created with the singleton, so every task of this class posts to the same handler.
     */
    private static class myHandler extends WeakReferenceHandler<SocialCommentsFragmentHelperCommentDelete> {

        public myHandler(SocialCommentsFragmentHelperCommentDelete reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SocialCommentsFragmentHelperCommentDelete reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }


    /**
     * Message codes for the handler. Only these two are acted on; the switch ignores any other
     * what value.
     */
    public final static int DELETE_COMMENT_DONE = 17400;
    public final static int DELETE_COMMENT_FAIL = 17401;


    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case DELETE_COMMENT_DONE: {
                Logs.i(">>>>++++DELETE_COMMENT_DONE+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除成功");
            }
            break;
            case DELETE_COMMENT_FAIL: {
                Logs.i(">>>>++++DELETE_COMMENT_FAIL+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除失败哦");
            }
            break;

        }
    }


    /**
     * Returns at once, and the result arrives later through listener.deletedone or deletefail. The
     * listener must be non-null, because every outcome calls it without a check.
     */
    public void delete(int star, String commentid, final BaseCommentsDeleteListener listener) {
        new DeletecommentTask(star, commentid, listener).start();
    }

    class DeletecommentTask extends Thread {

        private int starid;
        private String commentid;

        private BaseCommentsDeleteListener listener;

        public DeletecommentTask(int starid, String commentid, final BaseCommentsDeleteListener listener) {
            this.starid = starid;
            this.commentid = commentid;
            this.listener = listener;
        }

        @Override
        public void run() {
            super.run();

            String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext());
            String macaddress = IdolUtil.getMac(IdolApplication.getContext());


            // Only the comment id is sent along with the device identifiers; the last two builder
            // arguments are null.
            IdolsocialDetailcommentMessageDeleteRequest pIdolstarzonemessageDeleteRequest = new IdolsocialDetailcommentMessageDeleteRequest.Builder(chanelid, imei, macaddress, commentid, null, null).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(pIdolstarzonemessageDeleteRequest, new ResponseListener<IdolsocialDetailcommentMessageDeleteResponse>() {
                public void onComplete(IdolsocialDetailcommentMessageDeleteResponse pIdolstarzonemessageDeleteResponse) {
                    // A non-null response counts as success. The listener is told before the toast
                    // message is posted, and the comment id goes with the message in its data
                    // bundle.
                    if (pIdolstarzonemessageDeleteResponse != null) {
                        listener.deletedone();

                        Message msgDelete = Message.obtain();
                        msgDelete.what = DELETE_COMMENT_DONE;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        msgDelete.setData(bundle);
                        handler.sendMessage(msgDelete);
                    } else {
                        // A null response ends like a failure: deletefail, then a fail toast.
                        listener.deletefail();

                        Message msgDelete = Message.obtain();
                        msgDelete.what = DELETE_COMMENT_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        msgDelete.setData(bundle);
                        handler.sendMessage(msgDelete);
                    }
                }

                // A request error ends the same way as a null response: deletefail plus a fail
                // toast.
                public void onRestException(RestException paramRestException) {
                    listener.deletefail();

                    Message msgDelete = Message.obtain();
                    msgDelete.what = DELETE_COMMENT_FAIL;
                    Bundle bundle = new Bundle();
                    bundle.putString("commentid", commentid);
                    msgDelete.setData(bundle);
                    handler.sendMessage(msgDelete);
                }
            });
        }
    }

}
