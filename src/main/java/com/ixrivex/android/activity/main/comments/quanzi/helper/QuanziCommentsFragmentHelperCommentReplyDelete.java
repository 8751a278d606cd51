/*
 * Deletes a comment reply on a background thread and reports the result in two ways: to the
 * caller's listener and as a toast posted through a handler. delete starts a DeletecommentTask,
 * which gathers channel, device and MAC identifiers, picks one of two delete requests by the from
 * value and sends it through RestHttpUtil. Each response callback first calls the listener's
 * deletedone or deletefail, then posts a DELETE_COMMENT_DONE or DELETE_COMMENT_FAIL message
 * carrying the reply id to the shared handler, and doHandlerStuff turns that message into the
 * matching toast. getInstance creates the helper once, so every caller shares one handler.
 */
package com.ixrivex.android.activity.main.comments.quanzi.helper;

import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.comments.listener.BaseCommentsDeleteListener;
import com.ixrivex.android.apis.RecommentMessageDeleteRequest;
import com.ixrivex.android.apis.RecommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessageDeleteResponse;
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

public class QuanziCommentsFragmentHelperCommentReplyDelete {
	 private static QuanziCommentsFragmentHelperCommentReplyDelete instance;
	 /**
	  * Message codes posted by the task; doHandlerStuff acts only on these two and ignores any
	  * other what value.
	  */
	 public static final int DELETE_COMMENT_DONE = 17400; 
	 public static final int DELETE_COMMENT_FAIL = 17401;
	 /**
	  * Created along with the single instance, so all deletes from every caller post to this one
	  * handler.
	  */
	 myHandler handler =  new myHandler(this);
	    private static class myHandler extends WeakReferenceHandler<QuanziCommentsFragmentHelperCommentReplyDelete> {
	        public myHandler(QuanziCommentsFragmentHelperCommentReplyDelete reference) {
	            super(reference);
	        }

	        @Override
	        public void handleMessage(QuanziCommentsFragmentHelperCommentReplyDelete reference, Message msg) {
	            // Forwards each message to the helper this handler was built with, so the toast
	            // logic lives in doHandlerStuff rather than in the static class.
	            reference.doHandlerStuff(msg);
	        }
	    }
	    /**
	     * Shows a success or failure toast by message code; the commentid in the message bundle is
	     * not read here.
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
    private QuanziCommentsFragmentHelperCommentReplyDelete(){}

    /**
     * Double-checked locking: only the first call takes the lock and builds the instance, and
     * later calls return it without locking.
     */
    public static QuanziCommentsFragmentHelperCommentReplyDelete getInstance(){
        if(instance == null){
            synchronized(QuanziCommentsFragmentHelperCommentReplyDelete.class){
                if(instance == null){
                    instance = new QuanziCommentsFragmentHelperCommentReplyDelete();
                }
            }
        }
        return instance;
    }
    
    /**
     * Returns at once; the outcome arrives later through the listener. The listener is called in
     * every callback without a null check, so callers must pass a non-null one.
     */
    public void delete(QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, String qzid, String recommentid, int from, BaseCommentsDeleteListener listener){
    	 new DeletecommentTask(quanziNew, quanziHuatiMessage, qzid, recommentid, from, listener).start();
    }
    
	/**
	 * Inner, not static, so run can reach the enclosing helper's handler and message codes.
	 */
	class DeletecommentTask extends Thread {
		private QuanziNew quanziNew;
		private QuanziHuatiMessage quanziHuatiMessage;
		private String qzid;
		private String recommentid;
		private int from;

		private BaseCommentsDeleteListener listener;
		public DeletecommentTask(QuanziNew quanziNew, QuanziHuatiMessage quanziHuatiMessage, String qzid, String recommentid, int from, BaseCommentsDeleteListener listener) {
			super();
			this.quanziNew = quanziNew;
			this.quanziHuatiMessage = quanziHuatiMessage;
			this.qzid = qzid;
			this.recommentid = recommentid;
			this.from = from;
			this.listener = listener;

		}
		public void run() {  
			super.run();
			// Device identifiers that are passed to either request builder.
			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String equipmentid = IdolUtil.getIMEI(IdolApplication.getContext());
			String macid = IdolUtil.getMac(IdolApplication.getContext());
			// A from of 170010 or 17003 selects the user-feed delete request; any other value, for
			// example 0, takes the else branch. Both builders get the same arguments in the same
			// order.
			if (from == 170010 || from == 17003) {
				UserFeedRecommentMessageDeleteRequest request = new UserFeedRecommentMessageDeleteRequest.Builder(chanelid, equipmentid, macid, recommentid, qzid, null).create();
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserFeedRecommentMessageDeleteResponse>() {
					@Override
					public void onComplete( UserFeedRecommentMessageDeleteResponse response) {
						
						// A null response is handled like a failure; only a non-null one records
						// the deletion statistic and reports success.
						if(response != null){
							//统计
							IdolUtilstatistical.initUpMainQuanziHuatiDetail_comment_del( quanziNew, quanziHuatiMessage);
							// The listener hears the result before the toast message is posted, so
							// the toast appears only later, when the handler processes it.
							listener.deletedone();	
							Message msg = Message.obtain();
							msg.what=DELETE_COMMENT_DONE;
							Bundle bundle = new Bundle();  
							// The reply id travels in the bundle under "commentid", the same key
							// on every path.
							bundle.putString("commentid", recommentid);
					        msg.setData(bundle);          //bundle压入Message
							handler.sendMessage(msg);
						}else{
							listener.deletefail();
							Message msg = Message.obtain();
							msg.what=DELETE_COMMENT_FAIL;
							Bundle bundle = new Bundle();  
							bundle.putString("commentid", recommentid);
					        msg.setData(bundle);          //bundle压入Message
							handler.sendMessage(msg);
						}	
						
					}

					@Override
					public void onRestException(RestException e) {
						// The exception path reports failure and records no statistic.
						listener.deletefail();	
						Message msg = Message.obtain();
						msg.what=DELETE_COMMENT_FAIL;
						Bundle bundle = new Bundle();  
						bundle.putString("commentid", recommentid);
				        msg.setData(bundle);          //bundle压入Message
						handler.sendMessage(msg);
					}
				});
				 
			} else {
				// Same flow as above, but with the plain reply delete request.
				RecommentMessageDeleteRequest request = new RecommentMessageDeleteRequest.Builder(chanelid, equipmentid, macid, recommentid, qzid, null).create();
				RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<RecommentMessageDeleteResponse>() {
					@Override
					public void onComplete( RecommentMessageDeleteResponse response) {

						// As in the other branch, null counts as failure.
						if(response != null){
							//统计
							IdolUtilstatistical.initUpMainQuanziHuatiDetail_comment_del(quanziNew, quanziHuatiMessage);
							listener.deletedone();
							
							Message msg = Message.obtain();
							msg.what=DELETE_COMMENT_DONE;
							Bundle bundle = new Bundle();  
							bundle.putString("commentid", recommentid);
					        msg.setData(bundle);          //bundle压入Message
							handler.sendMessage(msg);
						}else{
							listener.deletefail();
							Message msg = Message.obtain();
							msg.what=DELETE_COMMENT_FAIL;
							Bundle bundle = new Bundle();  
							bundle.putString("commentid", recommentid);
					        msg.setData(bundle);          //bundle压入Message
							handler.sendMessage(msg);
						}	
						
					}

					@Override
					public void onRestException(RestException e) {
						// Exception path for the plain request; same failure handling as the
						// user-feed branch.
						listener.deletefail();	
						Message msg = Message.obtain();
						msg.what=DELETE_COMMENT_FAIL;
						Bundle bundle = new Bundle();  
						bundle.putString("commentid", recommentid);
				        msg.setData(bundle);          //bundle压入Message
						handler.sendMessage(msg);
					}
				});
			}

			

		}// / run()
	}
    
}
