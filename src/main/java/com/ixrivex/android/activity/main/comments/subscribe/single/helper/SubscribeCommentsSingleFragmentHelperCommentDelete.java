/*
 * Deletes a reply on the server from a background thread and reports the outcome twice: to the
 * caller's BaseCommentsDeleteListener and as a toast. One shared instance comes from getInstance.
 * delete starts a DeletecommentTask, which builds a delete request from the channel id, IMEI, MAC
 * address and comment id and sends it through RestHttpUtil. Each outcome first calls the listener,
 * then posts DELETE_COMMENT_DONE or DELETE_COMMENT_FAIL to the handler, which routes it to
 * doHandlerStuff for the toast.
 */
package com.ixrivex.android.activity.main.comments.subscribe.single.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRecommentDelRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class SubscribeCommentsSingleFragmentHelperCommentDelete {
    /**
     * Created lazily by getInstance and kept for the life of the process, so the handler below is
     * also created only once.
     */
    private static SubscribeCommentsSingleFragmentHelperCommentDelete instance;
    /**
     * Message codes carried in Message.what; doHandlerStuff ignores any other code.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    public static final int DELETE_COMMENT_FAIL = 17401;
    /**
     * Passes each message, together with this instance, to doHandlerStuff.
     */
    myHandler handler = new myHandler(this);

    private SubscribeCommentsSingleFragmentHelperCommentDelete() {
    }

    /**
     * Double-checked creation: the lock is taken only while no instance exists, and the second
     * null check stops two racing threads from each creating one.
     */
    public static SubscribeCommentsSingleFragmentHelperCommentDelete getInstance() {
        if (instance == null) {
            synchronized (SubscribeCommentsSingleFragmentHelperCommentDelete.class) {
                if (instance == null) {
                    instance = new SubscribeCommentsSingleFragmentHelperCommentDelete();
                }
            }
        }
        return instance;
    }

    private static class myHandler extends WeakReferenceHandler<SubscribeCommentsSingleFragmentHelperCommentDelete> {
        public myHandler(SubscribeCommentsSingleFragmentHelperCommentDelete reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SubscribeCommentsSingleFragmentHelperCommentDelete reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Only shows a toast; the commentid placed in the message bundle is not read here.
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
            default:
                break;
        }
    }

    /**
     * 删除回复
     */
    public void delete(final String commentid, BaseCommentsDeleteListener listener) {
        // Returns at once. Each call starts its own thread, so deleting the same id twice sends
        // two requests.
        new DeletecommentTask(commentid, listener).start();
    }

    /**
     * Carries the id and listener into the background request; one instance is created per delete
     * call.
     */
    class DeletecommentTask extends Thread {
        private String commentid;
        private BaseCommentsDeleteListener listener;

        public DeletecommentTask(String commentid, BaseCommentsDeleteListener listener) {
            this.commentid = commentid;
            this.listener = listener;
        }

        @Override
        public void run() {
            // Thread.run does nothing here because no Runnable was supplied; the work follows
            // below.
            super.run();
            String channelid = IdolUtil.getChanelId(IdolApplication.getContext());
            String IMEI = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());
            GetMainFragmentsubscribeDetailRecommentDelRequest request = new GetMainFragmentsubscribeDetailRecommentDelRequest.Builder(
                    channelid, IMEI, mac, commentid).create();
            // The listener is always notified before the toast message is posted, on whichever
            // thread RestHttpUtil calls back on.
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request,
                    new ResponseListener<RecommentMessageDeleteResponse>() {
                        @Override
                        public void onRestException(RestException e) {
                            listener.deletefail();
                            Message msg = Message.obtain();
                            msg.what = SubscribeCommentsSingleFragmentHelperCommentDelete.DELETE_COMMENT_FAIL;
                            Bundle data = new Bundle();
                            data.putString("commentid", commentid);
                            msg.setData(data);
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onComplete(RecommentMessageDeleteResponse response) {
                            // A null response counts as a failure, so the listener gets deletefail
                            // and the failure toast is shown.
                            if (response != null) {
                                listener.deletedone();
                                Message msg = Message.obtain();
                                msg.what = SubscribeCommentsSingleFragmentHelperCommentDelete.DELETE_COMMENT_DONE;
                                Bundle data = new Bundle();
                                data.putString("commentid", commentid);
                                msg.setData(data);
                                handler.sendMessage(msg);
                            } else {
                                listener.deletefail();
                                Message msg = Message.obtain();
                                msg.what = SubscribeCommentsSingleFragmentHelperCommentDelete.DELETE_COMMENT_FAIL;
                                Bundle data = new Bundle();
                                data.putString("commentid", commentid);
                                msg.setData(data);
                                handler.sendMessage(msg);
                            }
                        }
                    });
        }
    }
}
