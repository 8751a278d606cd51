/*
 * Deletes a comment on a background thread and reports the result twice: to the caller's
 * BaseCommentsDeleteListener and, through a handler message, as a toast. delete starts a
 * DeletecommentTask, which reads channel and device identifiers, chooses one of two delete
 * endpoints from the from code, and sends the request through RestHttpUtil. Its callbacks call
 * deletedone or deletefail and post DELETE_COMMENT_DONE or DELETE_COMMENT_FAIL to the handler,
 * whose doHandlerStuff turns the code into a success or failure toast. The one shared instance
 * from getInstance owns the handler that all of its tasks post to.
 */
package com.ixrivex.android.activity.main.comments.quanzi.single.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class QuanziCommentsSingleFragmentHelperCommentDelete {
    /**
     * Message code for a finished delete; doHandlerStuff switches on it.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    /**
     * Defined as the next value, 17401, so the two codes cannot collide.
     */
    public static final int DELETE_COMMENT_FAIL = DELETE_COMMENT_DONE + 1;

    private static QuanziCommentsSingleFragmentHelperCommentDelete instance;
    /**
     * Lazily creates the single instance: the first caller enters the class lock and checks again
     * so that a concurrent caller that got there first is not overwritten; every later call
     * returns the same object and so the same handler.
     */
    public static QuanziCommentsSingleFragmentHelperCommentDelete getInstance() {
        if (instance == null) {
            synchronized (QuanziCommentsSingleFragmentHelperCommentDelete.class) {
                if (instance == null) {
                    instance = new QuanziCommentsSingleFragmentHelperCommentDelete();
                }
            }
        }
        return instance;
    }
    /**
     * Private so that instances come only from getInstance.
     */
    private QuanziCommentsSingleFragmentHelperCommentDelete() {

    }

    /**
     * Static nested class, so it holds no implicit reference to the helper; the owner is handed to
     * the WeakReferenceHandler base instead, which passes it back into handleMessage.
     */
    private static class myHandler extends WeakReferenceHandler<QuanziCommentsSingleFragmentHelperCommentDelete> {
        public myHandler(QuanziCommentsSingleFragmentHelperCommentDelete owner) {
            super(owner);
        }

        @Override
        public void handleMessage(QuanziCommentsSingleFragmentHelperCommentDelete ownerInstance, Message msg) {
            // Forwards every message to the owner; the switch there decides what, if anything, to
            // show.
            ownerInstance.doHandlerStuff(msg);
        }
    }
    /**
     * Built once, when the singleton is constructed; every DeletecommentTask of this instance
     * posts its result here.
     */
    QuanziCommentsSingleFragmentHelperCommentDelete.myHandler handler = new QuanziCommentsSingleFragmentHelperCommentDelete.myHandler(this);
    /**
     * Turns a result code into a toast using the application context, so no activity is needed;
     * codes other than the two delete codes fall to default and are ignored.
     */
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

            default:
                break;
        }

    }
    /**
     * Returns at once, because each call starts its own thread; the outcome arrives later through
     * the listener and the toast, not as a return value.
     */
    public void delete(int from, String qzid, String commentid, BaseCommentsDeleteListener listener) {
        new DeletecommentTask(from, qzid, commentid, listener).start();
    }
    /**
     * Inner rather than static, so its callbacks can reach the enclosing instance's handler.
     */
    class DeletecommentTask extends Thread {
        private BaseCommentsDeleteListener listener;
        private int from;
        private String qzid;
        private String commentid;
        public DeletecommentTask(int from, String qzid, String commentid, BaseCommentsDeleteListener listener) {
            this.from = from;
            this.qzid = qzid;
            this.commentid = commentid;
            this.listener = listener;

        }

        @Override
        public void run() {
            super.run();
            // Channel, device and MAC identifiers are read on this worker thread and passed to
            // whichever request builder runs below.
            String chanelId = IdolUtil.getChanelId(IdolApplication.getContext());
            String uniqueId = IdolUtil.getIMEI(IdolApplication.getContext());
            String macAddress = IdolUtil.getMac(IdolApplication.getContext());
            // The from codes 170010 and 17003 send the delete to the user-feed endpoint; any other
            // value uses the plain recomment endpoint. Both builders take the same arguments in
            // the same order.
            if (from == 170010 || from == 17003) {
                UserFeedRecommentMessageDeleteRequest userFeedRecommentMessageDeleteRequest = new UserFeedRecommentMessageDeleteRequest.Builder(chanelId, uniqueId, macAddress, commentid, qzid, null).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedRecommentMessageDeleteRequest, new ResponseListener<UserFeedRecommentMessageDeleteResponse>() {
                    @Override
                    public void onComplete(UserFeedRecommentMessageDeleteResponse response) {
                        // Any non-null response counts as success; the response's fields are not
                        // inspected.
                        if (response != null) {
                            {
                                // The listener runs on whatever thread RestHttpUtil delivers the
                                // callback on, and it runs before the toast message is posted.
                                DeletecommentTask.this.listener.deletedone();
                                Message msg = Message.obtain();
                                msg.what = DELETE_COMMENT_DONE;
                                Bundle bundle = new Bundle();
                                // The comment id travels in the message bundle under the key
                                // "commentid".
                                bundle.putString("commentid", DeletecommentTask.this.commentid);
                                msg.setData(bundle);
                                handler.sendMessage(msg);

                            }

                        } else {
                            // A null response is treated as a failure, the same as an exception.
                            DeletecommentTask.this.listener.deletefail();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", DeletecommentTask.this.commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // Network or server errors take the same failure path: deletefail, then a
                        // DELETE_COMMENT_FAIL message.
                        DeletecommentTask.this.listener.deletefail();
                        Message msg = Message.obtain();
                        msg.what = DELETE_COMMENT_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", DeletecommentTask.this.commentid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);

                    }
                });

            } else {
                // Same request shape as the user-feed branch, with the final builder argument also
                // null.
                RecommentMessageDeleteRequest recommentMessageDeleteRequest = new RecommentMessageDeleteRequest.Builder(chanelId, uniqueId, macAddress, commentid, qzid, null).create();
                RestHttpUtil.getInstance(IdolApplication.getContext()).request(recommentMessageDeleteRequest, new ResponseListener<RecommentMessageDeleteResponse>() {
                    @Override
                    public void onComplete(RecommentMessageDeleteResponse response) {
                        // Same success rule as above: a non-null response means done.
                        if (response != null) {
                            DeletecommentTask.this.listener.deletedone();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_DONE;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", DeletecommentTask.this.commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        } else {
                            DeletecommentTask.this.listener.deletefail();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", DeletecommentTask.this.commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        DeletecommentTask.this.listener.deletefail();
                        Message msg = Message.obtain();
                        msg.what = DELETE_COMMENT_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", DeletecommentTask.this.commentid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);

                    }
                });

            }


        }

    }


}
