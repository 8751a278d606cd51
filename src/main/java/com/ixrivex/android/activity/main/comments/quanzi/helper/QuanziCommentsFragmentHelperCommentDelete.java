/*
 * Deletes a comment on the server off the main thread and reports the outcome to the caller's
 * listener and as a toast. One shared instance owns a handler. delete starts a new thread for each
 * request, and that thread picks one of two delete requests by the from code and sends it through
 * RestHttpUtil. Each callback then tells the listener and posts a done or fail message to the
 * handler, which routes it back to doHandlerStuff to show the toast. A null response counts as a
 * failure, the same as a RestException.
 */
package com.ixrivex.android.activity.main.comments.quanzi.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedCommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedCommentMessageDeleteResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class QuanziCommentsFragmentHelperCommentDelete {

    /**
     * Built once in the private constructor and shared by every delete task; its messages come
     * back to doHandlerStuff of this instance.
     */
    myHandler handler;
    /**
     * Created lazily by getInstance and kept for the life of the process once set.
     */
    private static QuanziCommentsFragmentHelperCommentDelete instance = null;

    /**
     * Handler message codes; each response callback posts one of the two.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    public static final int DELETE_COMMENT_FAIL = 17401;

    private QuanziCommentsFragmentHelperCommentDelete() {
        handler = new myHandler(this);
    }

    /**
     * Double-checked locking. The outer test skips the lock once the instance exists, and the
     * inner test keeps two threads that both saw null from creating two instances.
     */
    public static QuanziCommentsFragmentHelperCommentDelete getInstance() {
        if (instance == null) {

            synchronized (QuanziCommentsFragmentHelperCommentDelete.class) {
                if (instance == null) {

                    instance = new QuanziCommentsFragmentHelperCommentDelete();
                }
            }
        }


        return instance;
    }


    /**
     * Maps the message code to a toast. Codes other than the two constants are ignored.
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
        }
    }

    /**
     * Returns at once; the outcome arrives later through the listener and the toast. Each call
     * starts its own thread, so two quick calls send two requests.
     */
    public void delete(QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, String qzid, String commentid, int from, BaseCommentsDeleteListener listener) {
        DeletecommentTask deletecommentTask = new DeletecommentTask(quanziNew, quanziHuatiMessage, qzid, commentid, from, listener);
        deletecommentTask.start();
    }

    /**
     * Declared as an inner class rather than a static one so that it can reach the enclosing
     * instance's handler. It holds every request argument as a field for run.
     */
    class DeletecommentTask extends Thread {
        private String qzid;
        private String commentid;
        private QuanziNew quanziNew;
        private QuanziHuatiMessage quanziHuatiMessage;
        private int from;
        private BaseCommentsDeleteListener listener;

        public DeletecommentTask(QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, String qzid, String commentid, int from, BaseCommentsDeleteListener listener) {
            this.quanziNew = quanziNew;
            this.quanziHuatiMessage = quanziHuatiMessage;
            this.qzid = qzid;
            this.commentid = commentid;
            this.from = from;
            this.listener = listener;
        }

        @Override
        public void run() {
            super.run();
            // Channel id, IMEI and MAC are read on this worker thread and passed to whichever
            // request builder is chosen.
            String chanl_id = IdolUtil.getChanelId(IdolApplication.getContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());

            // The codes 170010 and 17003 select the user-feed delete request, and any other from
            // value uses the general comment delete request. Both builders take the same
            // arguments.
            if (from == 170010 || from == 17003) {
                UserFeedCommentMessageDeleteRequest.Builder userFeedCommentMessageDeleteBuilder = new UserFeedCommentMessageDeleteRequest.Builder(chanl_id, imei, mac, commentid, qzid, null);
                UserFeedCommentMessageDeleteRequest userFeedCommentMessageDeleteRequest = userFeedCommentMessageDeleteBuilder.create();

                RestHttpUtil.getInstance(IdolApplication.getContext()).request(userFeedCommentMessageDeleteRequest, new ResponseListener<UserFeedCommentMessageDeleteResponse>() {
                    @Override
                    public void onComplete(UserFeedCommentMessageDeleteResponse UserFeedCommentMessageDeleteResponse) {
                        // Any non-null response counts as success; its content is not inspected.
                        if (UserFeedCommentMessageDeleteResponse != null) {
                            // On success the order is: statistics report, then
                            // listener.deletedone, then the toast message.
                            IdolUtilstatistical.initUpMainQuanziHuatiDetail_comment_del(quanziNew, quanziHuatiMessage);

                            // listener is called without a null check, so callers must pass one.
                            listener.deletedone();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_DONE;
                            Bundle bundle = new Bundle();
                            // The message carries the deleted comment's id under the key
                            // "commentid".
                            bundle.putString("commentid", commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        } else {
                            // A null response follows the same failure path as a RestException.
                            listener.deletefail();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // A transport or server error calls listener.deletefail and then posts the
                        // fail toast.
                        listener.deletefail();
                        Message msg = Message.obtain();
                        msg.what = DELETE_COMMENT_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);

                    }
                });

            } else {
                // Same flow as the user-feed branch, using the general comment request and
                // response types.
                CommentMessageDeleteRequest.Builder commentMessageDeleteBuilder = new CommentMessageDeleteRequest.Builder(chanl_id, imei, mac, commentid, qzid, null);
                CommentMessageDeleteRequest commentMessageDeleteRequest = commentMessageDeleteBuilder.create();

                RestHttpUtil.getInstance(IdolApplication.getContext()).request(commentMessageDeleteRequest, new ResponseListener<CommentMessageDeleteResponse>() {
                    @Override
                    public void onComplete(CommentMessageDeleteResponse CommentMessageDeleteResponse) {
                        if (CommentMessageDeleteResponse != null) {
                            IdolUtilstatistical.initUpMainQuanziHuatiDetail_comment_del(quanziNew, quanziHuatiMessage);

                            listener.deletedone();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_DONE;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        } else {
                            listener.deletefail();
                            Message msg = Message.obtain();
                            msg.what = DELETE_COMMENT_FAIL;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", commentid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        listener.deletefail();
                        Message msg = Message.obtain();
                        msg.what = DELETE_COMMENT_FAIL;
                        Bundle bundle = new Bundle();
                        bundle.putString("commentid", commentid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);

                    }
                });
            }

        }
    }


    /**
     * Declared static, so the handler holds no implicit reference to an outer instance. The
     * instance it was built with is handed to handleMessage as ref.
     */
    private static class myHandler extends WeakReferenceHandler<QuanziCommentsFragmentHelperCommentDelete> {

        public myHandler(QuanziCommentsFragmentHelperCommentDelete ref) {
            super(ref);
        }

        @Override
        public void handleMessage(QuanziCommentsFragmentHelperCommentDelete ref, Message msg) {
            // Forwards every message to the helper's doHandlerStuff.
            ref.doHandlerStuff(msg);
        }
    }


}
