/*
 * Deletes a comment on the server and reports the result twice. The caller's
 * BaseCommentsDeleteListener hears it directly from the request callback, and a toast shows
 * through a handler owned by the single shared instance. delete starts one new thread per call;
 * the thread builds the request from channel id, IMEI, MAC, star id and comment id and sends it
 * through RestHttpUtil.
 */
package com.ixrivex.android.activity.main.comments.news.helper;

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

public class NewsCommentsFragmentHelperCommentDelete {
	private NewsCommentsFragmentHelperCommentDelete() {
		super();
	}

	private static NewsCommentsFragmentHelperCommentDelete instance = null;

	/**
	 * Lazy creation: the lock is taken only while instance is null, and the inner check keeps it
	 * to one instance.
	 */
	public static NewsCommentsFragmentHelperCommentDelete getInstance() {
		if (instance == null) {
			synchronized (NewsCommentsFragmentHelperCommentDelete.class) {
				if (instance == null) {
					instance = new NewsCommentsFragmentHelperCommentDelete();
				}
			}
		}
		return instance;
	}

	/**
	 * Built with the instance; myHandler forwards each message to doHandlerStuff of that instance.
	 */
	myHandler handler = new myHandler(this);

	private static class myHandler extends WeakReferenceHandler<NewsCommentsFragmentHelperCommentDelete> {

		public myHandler(NewsCommentsFragmentHelperCommentDelete reference) {
			super(reference);
		}

		@Override
		public void handleMessage(NewsCommentsFragmentHelperCommentDelete reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * Success shows "删除成功" and failure shows "删除失败哦"; any other code is ignored.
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
	 * Codes that doHandlerStuff switches on; the task posts one of them per request.
	 */
	public static final int DELETE_COMMENT_DONE = 0X43f8;
	public static final int DELETE_COMMENT_FAIL = 0X43f9;

	/**
	 * id is sent as the star id. The listener must be non-null, because every outcome calls it
	 * without a check.
	 */
	public void delete(int id, String commentid, BaseCommentsDeleteListener listener) {
		DeletecommentTask deletecommentTask = new DeletecommentTask(id, commentid,listener);
		deletecommentTask.start();
	}

	class DeletecommentTask extends Thread {
		private int starid;
		private String commentid;
		private BaseCommentsDeleteListener listener;

		public DeletecommentTask(int starid, String commentid,BaseCommentsDeleteListener listener) {
			super();
			this.starid = starid;
			this.commentid = commentid;
			this.listener = listener;
		}

		@Override
		public void run() {
			super.run();

			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String IMEI = IdolUtil.getIMEI(IdolApplication.getContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext());

			// The device values are read on the worker thread and sent along with the star id and
			// comment id.
			StarLightWallCommentDeleteRequest.Builder builder = new StarLightWallCommentDeleteRequest.Builder(chanelid, IMEI, mac, starid, commentid);
			StarLightWallCommentDeleteRequest request = builder.create();

			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<StarLightWallCommentDeleteResponse>() {
				@Override
				public void onComplete(StarLightWallCommentDeleteResponse response) {

					if (response != null) {
						// Only an ok of "1", ignoring case, is success. A null response, any other
						// ok value and a RestException all call deletefail and post
						// DELETE_COMMENT_FAIL.
						if (response.getOk() != null && response.getOk().equalsIgnoreCase("1")) {
							
							// The listener is called first, from the request callback, and the
							// toast message is posted to the handler after.
							listener.deletedone();
							Message msg = Message.obtain();
							msg.what = DELETE_COMMENT_DONE;
							Bundle bundle = new Bundle();
							// Both the success and failure messages carry the comment id under
							// "commentid" in their data bundle.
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
