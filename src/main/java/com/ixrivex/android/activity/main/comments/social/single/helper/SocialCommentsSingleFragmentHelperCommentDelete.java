/*
 * Deletes a comment on a background thread and reports the outcome twice: to the caller's
 * BaseCommentsDeleteListener, and through a handler message that shows a success or failure toast.
 * A single shared instance is created lazily by getInstance, together with its one handler. Each
 * delete call starts a new DeletecommentTask thread, which builds the request from device
 * identifiers and the comment id and sends it through RestHttpUtil. In the response callback it
 * calls the listener first, then posts DELETE_COMMENT_DONE or DELETE_COMMENT_FAIL to the handler,
 * which passes it back to doHandlerStuff.
 */
package com.ixrivex.android.activity.main.comments.social.single.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.IdolsocialDetailRecommentMessageDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

public class SocialCommentsSingleFragmentHelperCommentDelete {



    /**
     * Message codes posted to handler; doHandlerStuff switches on them and ignores any other
     * value.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    public static final int DELETE_COMMENT_FAIL = 17401;

    private static SocialCommentsSingleFragmentHelperCommentDelete instance = null;

    /**
     * Built together with the singleton, so every delete posts to this same handler.
     */
    myHandler handler = new myHandler(this);

    private SocialCommentsSingleFragmentHelperCommentDelete(){



    }

    /**
     * Creation is lazy, with a class lock and a second null check, so concurrent first callers
     * still end up with a single instance.
     */
    public static SocialCommentsSingleFragmentHelperCommentDelete getInstance(){

        if(instance == null){
            synchronized (SocialCommentsSingleFragmentHelperCommentDelete.class) {
                if(instance == null)
                    instance = new SocialCommentsSingleFragmentHelperCommentDelete();
            }
        }
        return instance;
    }


    /**
     * Only shows a toast; the comment id put in the message bundle is not read here.
     */
    public void doHandlerStuff(Message msg) {

        switch (msg.what) {


            case DELETE_COMMENT_DONE: {
                Logs.i(">>>>++++DELETE_COMMENT_DONE+++");

                UIHelper.ToastMessage(IdolApplication.getContext(), "删除成功");
                break;
            }


            case DELETE_COMMENT_FAIL: {
                Logs.i(">>>>++++DELETE_COMMENT_FAIL+++");
                UIHelper.ToastMessage(IdolApplication.getContext(), "删除失败哦");
                break;
            }


        }


    }

    /**
     * 确认删除
     * @param commentid
     */
    public void delete(String commentid, BaseCommentsDeleteListener listener){
        // Returns at once; the outcome arrives later through the listener and the handler.
        // listener must be non-null because the callbacks call it without a check.
        new DeletecommentTask(commentid,listener).start();

    }

    class DeletecommentTask extends Thread {

        private String commentid;
        private BaseCommentsDeleteListener listener;

        public DeletecommentTask(String commentid,BaseCommentsDeleteListener listener){

           this.commentid = commentid;
           this.listener = listener;

        }

        public void run() {
            super.run();

            String chanelId = IdolUtil.getChanelId(IdolApplication.getContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext());
            String macString = IdolUtil.getMac(IdolApplication.getContext());

           // Channel id, IMEI and MAC come from IdolUtil for the application context, and the two
           // trailing builder arguments are passed as null.
           IdolsocialDetailRecommentMessageDeleteRequest request = new IdolsocialDetailRecommentMessageDeleteRequest.Builder(chanelId,imei,macString,commentid,null,null).create();


            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<IdolsocialDetailRecommentMessageDeleteResponse>() {
                @Override
                public void onComplete(IdolsocialDetailRecommentMessageDeleteResponse idolsocialDetailRecommentMessageDeleteResponse) {
                    // Any non-null response counts as success; a null response is treated like a
                    // failed request.
                    if (idolsocialDetailRecommentMessageDeleteResponse != null) {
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

                // Network or server errors take the same failure path as a null response: listener
                // first, then the failure message.
                @Override
                public void onRestException(RestException exception) {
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




    /**
     * Forwards each delivered message to the referenced helper's doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<SocialCommentsSingleFragmentHelperCommentDelete> {

        public myHandler(SocialCommentsSingleFragmentHelperCommentDelete reference) {
            super(reference);
        }

        @Override
        public void handleMessage(SocialCommentsSingleFragmentHelperCommentDelete reference,
                                     Message msg) {

            reference.doHandlerStuff(msg);

        }
    }

}
