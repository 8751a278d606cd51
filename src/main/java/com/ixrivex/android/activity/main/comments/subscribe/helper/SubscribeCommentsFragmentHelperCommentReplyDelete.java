/*
 * Deletes a reply to a comment on a background thread and reports the result to a caller's
 * listener and as a toast. It follows the same pattern as the comment delete helper. There is a
 * lazily created shared instance with a weakly referring handler, and one new DeletecommentTask
 * thread per delete call. The request is built from the channel id, IMEI, MAC and reply id. The
 * message codes have the same values as in the comment delete helper, but each class posts only to
 * its own handler, so they do not mix.
 */
package com.ixrivex.android.activity.main.comments.subscribe.helper;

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

//<!--回复删除-->
public class SubscribeCommentsFragmentHelperCommentReplyDelete {
	private static SubscribeCommentsFragmentHelperCommentReplyDelete instance = null;
	//删除成功
	public static final int DELETE_COMMENT_DONE = 17400;
	//删除失败
	public static final int DELETE_COMMENT_FAIL = 17401;

	/**
	 * Built with this instance and hands each message to its doHandlerStuff.
	 */
	myHandler handler = new myHandler(this);

	private SubscribeCommentsFragmentHelperCommentReplyDelete() {

	}

	/**
	 * The second null test inside the lock stops two threads that both passed the first test from
	 * creating two instances.
	 */
	public static SubscribeCommentsFragmentHelperCommentReplyDelete getInstance(){
		if (instance == null)
			synchronized (SubscribeCommentsFragmentHelperCommentReplyDelete.class) {
				if (instance == null) {
					instance = new SubscribeCommentsFragmentHelperCommentReplyDelete();
				}
			}
		return instance;
	}
	
	private static class myHandler extends WeakReferenceHandler<SubscribeCommentsFragmentHelperCommentReplyDelete> {

		public myHandler(SubscribeCommentsFragmentHelperCommentReplyDelete reference) {
			super(reference);
		}

		@Override
		public void handleMessage(SubscribeCommentsFragmentHelperCommentReplyDelete reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}
		
	/**
	 * The toast depends on msg.what alone, and other codes are ignored.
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
	
	//删除回复
	public void delete(String recommentid, BaseCommentsDeleteListener listener) {		
		// Every call starts a separate thread, so deletes of different or identical ids can
		// overlap.
		new DeletecommentTask(recommentid, listener).start();
	}
	
	class DeletecommentTask extends Thread {
        private String recommentid;
        private BaseCommentsDeleteListener listener;
        
        public DeletecommentTask(String recommentid, BaseCommentsDeleteListener listener) {
 		     super();
 		     this.recommentid = recommentid;
 		     this.listener = listener;
 	    }
    
		public void run() {
			super.run();
			// Identifiers are read on the worker thread and sent along with the reply id.
			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String imei = IdolUtil.getIMEI(IdolApplication.getContext());
	  	    String mac = IdolUtil.getMac(IdolApplication.getContext());
	  	    
	  	    GetMainFragmentsubscribeDetailRecommentDelRequest request = new GetMainFragmentsubscribeDetailRecommentDelRequest.Builder(chanelid, imei, mac, recommentid).create();
			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<RecommentMessageDeleteResponse>() {
			@Override
			public void onComplete(RecommentMessageDeleteResponse response) {									
				// A non-null response is treated as success without inspecting it.
				if (response != null){
					// The caller's listener is told before the toast message is posted.
					listener.deletedone();
					Message msg = Message.obtain();
					msg.what = DELETE_COMMENT_DONE;
					Bundle bundle = new Bundle();
					bundle.putString("recommentid", recommentid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}else {
					listener.deletefail();
					Message msg = Message.obtain();
					msg.what = DELETE_COMMENT_FAIL;
					Bundle bundle = new Bundle();
					bundle.putString("recommentid", recommentid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			}

				@Override
				public void onRestException(RestException e) {
					// Request errors are reported exactly like a null response: listener failure
					// first, then the fail toast.
					listener.deletefail();
					Message msg = Message.obtain();
					msg.what = DELETE_COMMENT_FAIL;
					Bundle bundle = new Bundle();
					bundle.putString("recommentid", recommentid);
					msg.setData(bundle);
					handler.sendMessage(msg);
				}
			});	
		}
	}
}
