/*
 * Deletes a comment on the server. delete starts a DeletecommentTask thread that sends the delete
 * request and tells the caller's BaseCommentsDeleteListener whether it worked. The thread then
 * posts a message to the shared handler so doHandlerStuff can show a success or failure toast. One
 * lazily created instance holds that handler.
 */
package com.ixrivex.android.activity.main.comments.photo.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.StarLightWallCommentDeleteRequest;
import com.ixrivex.android.apis.StarLightWallCommentDeleteResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

/**
 * 删除评论
 */

public class PhotoCommentsFragmentHelperCommentDelete {
    /**
     * Created once by getInstance with double-checked locking on the class.
     */
    private static PhotoCommentsFragmentHelperCommentDelete instance;
    myHandler handler = new myHandler(this);

    /**
     * doHandlerStuff maps DONE to the success toast and FAIL to the failure toast, and it ignores
     * any other code.
     */
    public static final int DELETE_COMMENT_DONE = 17400;
    public static final int DELETE_COMMENT_FAIL = 17401;


    private PhotoCommentsFragmentHelperCommentDelete() {
    }

    public static PhotoCommentsFragmentHelperCommentDelete getInstance() {
        if (instance == null) {
            synchronized (PhotoCommentsFragmentHelperCommentDelete.class) {
                if (instance == null) {
                    instance = new PhotoCommentsFragmentHelperCommentDelete();
                }
            }
        }
        return instance;
    }

    private static class myHandler extends WeakReferenceHandler<PhotoCommentsFragmentHelperCommentDelete> {

        public myHandler(PhotoCommentsFragmentHelperCommentDelete reference) {
            super(reference);
        }

        @Override
        public void handleMessage(PhotoCommentsFragmentHelperCommentDelete reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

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
     * 删除评论
     */
    public void delete(int starid, String commentid, final BaseCommentsDeleteListener listener) {
        // Returns at once. The outcome reaches the listener from the request callback, not from
        // this method, and starid and commentid go to the request unchanged.
        DeletecommentTask detailBeanInitTask = new DeletecommentTask(starid, commentid, listener);
        detailBeanInitTask.start();
    }

    /**
     * 请求服务器删除评论
     */
    class DeletecommentTask extends Thread {
    	private int starid;
    	private String commentid;
    	/**
    	 * Called without a null check in every outcome, so delete must be given a non-null
    	 * listener.
    	 */
    	private BaseCommentsDeleteListener listener;
    	
        public DeletecommentTask(int starid, String commentid, final BaseCommentsDeleteListener listener) {
        	this.starid = starid;
        	this.commentid = commentid;
        	this.listener = listener;
        	
        }

        @Override
        public void run() {
            super.run();
            // Channel id, IMEI and MAC are read on this worker thread and sent with the request,
            // together with the star and comment ids.
            String chanel_id = IdolUtil.getChanelId(IdolApplication.getContext());
            String imei = IdolUtil.getIMEI(IdolApplication.getContext());
            String mac = IdolUtil.getMac(IdolApplication.getContext());

            
            StarLightWallCommentDeleteRequest request = new StarLightWallCommentDeleteRequest.Builder(chanel_id, imei, mac, starid, commentid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarLightWallCommentDeleteResponse>() {
                @Override
                public void onComplete(StarLightWallCommentDeleteResponse deleteResponse) {
                    // Success needs a non-null response whose getOk equals "1", ignoring case; a
                    // null response or any other ok value counts as failure. Each path calls the
                    // listener first and then posts the message.
                    if (deleteResponse != null) {
                    	if (deleteResponse.getOk() != null && deleteResponse.getOk().equalsIgnoreCase("1")){
                    		listener.deletedone();
                    		Message message = Message.obtain();
        					message.what = DELETE_COMMENT_DONE;
        					Bundle data = new Bundle();
        					// Every message, whatever the outcome, carries the comment id under
        					// the key "commentid".
        					data.putString("commentid", commentid);
        					message.setData(data);
        					handler.sendMessage(message);
        					
                    	}else {
                    		listener.deletefail();
                    		Message message = Message.obtain();
        					message.what = DELETE_COMMENT_FAIL;
        					Bundle data = new Bundle();
        					data.putString("commentid", commentid);
        					message.setData(data);
        					handler.sendMessage(message);
                    	}
                    } else {
                    	listener.deletefail();
                    	Message message = Message.obtain();
    					message.what = DELETE_COMMENT_FAIL;
    					Bundle data = new Bundle();
    					data.putString("commentid", commentid);
    					message.setData(data);
    					handler.sendMessage(message);
                    }
                }

                @Override
                public void onRestException(RestException e) {
                	// A RestException is handled like a failed response: the listener gets
                	// deletefail and a FAIL message is posted.
                	listener.deletefail();
                	Message message = Message.obtain();
					message.what = DELETE_COMMENT_FAIL;
					Bundle data = new Bundle();
					data.putString("commentid", commentid);
					message.setData(data);
					handler.sendMessage(message);
                }
            });
        }
    }
}
