/*
 * Deletes a comment on a background thread and reports the result both to a caller-supplied
 * listener and as a toast. getInstance lazily creates one shared instance, whose handler refers to
 * it weakly. delete starts a new DeletecommentTask thread per call. That thread builds the request
 * from the channel id, IMEI, MAC and comment id and sends it through RestHttpUtil. The response
 * callback calls the listener first, then posts a done or fail message, which doHandlerStuff turns
 * into a toast.
 */
package com.ixrivex.android.activity.main.comments.subscribe.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentDelRequest;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

//<!--评论删除-->
public class SubscribeCommentsFragmentHelperCommentDelete {
	/**
	 * Created once by getInstance and reused by every later caller.
	 */
	private static SubscribeCommentsFragmentHelperCommentDelete instance = null;
	//删除成功
	public static final int DELETE_COMMENT_DONE = 17400;
	//删除失败
	public static final int DELETE_COMMENT_FAIL = 17401;

	/**
	 * Built with this instance; as a WeakReferenceHandler it hands each message to doHandlerStuff
	 * of the referenced instance.
	 */
	myHandler handler = new myHandler(this);

	private SubscribeCommentsFragmentHelperCommentDelete() {

	}

	/**
	 * The outer test skips the lock once the instance exists. The inner test, inside the lock,
	 * stops two threads that both saw null from creating two instances.
	 */
	public static SubscribeCommentsFragmentHelperCommentDelete getInstance(){
		if (instance == null)
			synchronized (SubscribeCommentsFragmentHelperCommentDelete.class) {
				if (instance == null) {
					instance = new SubscribeCommentsFragmentHelperCommentDelete();
				}
			}
		return instance;
	}
	
	private static class myHandler extends WeakReferenceHandler<SubscribeCommentsFragmentHelperCommentDelete> {

		public myHandler(SubscribeCommentsFragmentHelperCommentDelete reference) {
			super(reference);
		}

		@Override
		public void handleMessage(SubscribeCommentsFragmentHelperCommentDelete reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
		
	/**
	 * Chooses the toast from msg.what alone; any other code is ignored.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
			//删除成功
			case DELETE_COMMENT_DONE:
				Logs.i(">>>>++++DELETE_COMMENT_DONE" + "+++");
				UIHelper.ToastMessage(IdolApplication.getContext(), "删除成功");
				break;
			//删除失败
			case DELETE_COMMENT_FAIL:
				Logs.i(">>>>++++DELETE_COMMENT_FAIL" + "+++");
				UIHelper.ToastMessage(IdolApplication.getContext(), "删除失败哦");
				break;
			default:
				break;
		}
	}
	
	//删除评论
	public void delete(String commentid, BaseCommentsDeleteListener listener) {		
		// Each call starts its own thread, so several deletes can run at once and the same id can
		// be sent twice.
		new DeletecommentTask(commentid, listener).start();
	}
	
	class DeletecommentTask extends Thread {
        private String commentid;
        private BaseCommentsDeleteListener listener;
        
        public DeletecommentTask(String commentid, BaseCommentsDeleteListener listener) {
 		     super();
 		     this.commentid = commentid;
 		     this.listener = listener;
 	    }
    
		public void run() {
			super.run();
			// Device identifiers are read on the worker thread and passed with the comment id to
			// the request builder.
			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext());
	  	    String mac = IdolUtil.getMac(IdolApplication.getContext());
	  	    
	  	    GetMainFragmentsubscribeDetailcommentDelRequest request = new GetMainFragmentsubscribeDetailcommentDelRequest.Builder(chanelid, imei, mac, commentid).create();			
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<CommentMessageDeleteResponse>() {								
			@Override
			public void onComplete(CommentMessageDeleteResponse response) {									
				// Any non-null response counts as success; its contents are not checked.
				if (response != null){
					// The listener runs before the toast message is posted to the handler.
					listener.deletedone();
					Message msg = Message.obtain();
					msg.what = DELETE_COMMENT_DONE;
					Bundle bundle = new Bundle();
					bundle.putString("commentid", commentid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}else {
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
					// A request error takes the same path as a null response.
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
