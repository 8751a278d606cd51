/*
 * Fetches idol card lists for several stars one after another and merges them into a single
 * response for one callback. getList posts the first message, and each MAIN_TASK_SINGLE message
 * takes one star id off the list and asks GetUserIdolCardListInfoTaskSingle for its cards. The
 * success or error callback then posts the next message. All progress travels in the message
 * bundle: the remaining ids, the ids already done and the response built so far. Once no ids
 * remain, a MAIN_TASK_ALL_DONE message hands that response to the stored callback, and destroy
 * stops the chain.
 */
package com.ixrivex.android.activity.main.idolcard.task;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.ixrivex.android.activity.main.idolcard.IdolCardIndexResponse;
import com.ixrivex.android.activity.main.idolcard.IdolCardResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

import java.util.ArrayList;

import rx.Subscription;

public class GetUserIdolCardListInfoTask
{

	/**
	 * Receives only the final merged response, from the ALL_DONE step; per-star results never
	 * reach it directly. Cleared by destroy, so a late ALL_DONE message reports nothing.
	 */
	private GetUserIdolCardListInfoCallback subscriptionCallback;
	private Subscription subscription;
	/**
	 * Reset by getList and set by destroy; next checks it, so once destroyed no further step is
	 * queued even if a request callback still arrives.
	 */
	private boolean destroyed;
	myHandler handler;
	/**
	 * Message codes: SINGLE processes one star id and queues the next step, and ALL_DONE delivers
	 * the result.
	 */
	public static final int MAIN_TASK_SINGLE = 100740;
	public static final int MAIN_TASK_ALL_DONE = 100741;


	/**
	 * Forwards every message to doHandlerStuff on the task it was built with.
	 */
	private static class myHandler extends WeakReferenceHandler<GetUserIdolCardListInfoTask>
	{

		public myHandler(GetUserIdolCardListInfoTask reference)
		{
			super(reference);
		}

		@Override
		public void handleMessage(GetUserIdolCardListInfoTask reference, Message msg)
		{
			reference.doHandlerStuff(msg);
		}
	}


	public GetUserIdolCardListInfoTask()
	{
		handler = new myHandler(this);
	}


	/**
	 * Holds no loop of its own: each SINGLE pass handles exactly one star id and ends by queueing
	 * another message, so the bundle is the only state between steps.
	 */
	public void doHandlerStuff(Message msg)
	{
		switch(msg.what) {
		case MAIN_TASK_SINGLE:
			Logs.i(">>>+++main_task_single>>>+++");
			if (msg.getData() != null)
			{
				int status = msg.getData().getInt("status");
				int page = msg.getData().getInt("page");
				int pageNumber = msg.getData().getInt("pageNumber");
				IdolCardIndexResponse index = msg.getData().getParcelable("index");
				ArrayList<String> starIdsLists = msg.getData().getStringArrayList("starIdsLists");
				ArrayList<String> starIdsDoneLists = msg.getData().getStringArrayList("starIdsDoneLists");
				IdolCardResponse idolCardResponse = msg.getData().getParcelable("idolCardResponse");
				if (starIdsLists != null && starIdsLists.size() > 0) {
					// Removing the head consumes one id per pass, so the chain ends once the list
					// is empty; a list of three ids takes three SINGLE passes plus one final
					// SINGLE pass that switches to ALL_DONE.
					String starId = starIdsLists.remove(0);
					Logs.i(">>>+++main_task_single starId>>>+++"+starId);
					if (!TextUtils.isEmpty(starId)) {
						// Without a network connection the id is dropped: it is not added to the
						// done list and is not retried.
						if(!IdolUtil.checkNet(IdolApplication.getContext())) {
							next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardResponse);
							break;
						}
						// The next step is queued only from the success or error callback; Finish
						// does not advance. At most one request per chain is in flight.
						GetUserIdolCardListInfoTaskSingle.getInstance().getList(status, starId, page, pageNumber, index,
								new GetUserIdolCardListInfoCallback() {
							@Override
							public void getUserIdolCardInfoSuccess(IdolCardResponse idolCardResponseTEMP) {
								Logs.i(">>>+++main_task_single getUserIdolCardInfoSuccess>>>+++");;
								starIdsDoneLists.add(starId);
								// Merge into the accumulated response if there is one, otherwise carry this one forward
								if(idolCardResponse != null && idolCardResponse.list != null){
									if (idolCardResponseTEMP.list != null) {
										idolCardResponse.list.addAll(idolCardResponseTEMP.list);
									}
									next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardResponse);
								}else{
									next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardResponseTEMP);
								}
							}

							@Override
							public void getUserIdolCardInfoError() {
								Logs.i(">>>+++main_task_single getUserIdolCardInfoError>>>+++");;
								next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardResponse);
							}

							@Override
							public void getUserIdolCardInfoFinish() {
								Logs.i(">>>+++main_task_single getUserIdolCardInfoFinish>>>+++");
							}
						});
					}else {
						next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardResponse);
					}
				} else {
					// An empty or null id list goes straight to delivery, and the response
					// forwarded may still be null.
					next(MAIN_TASK_ALL_DONE, status, page, pageNumber, index, starIdsLists, starIdsDoneLists, idolCardResponse);
				}
			}
			break;
		case MAIN_TASK_ALL_DONE:
			Logs.i(">>>+++main_task_all_done>>>+++");
			if(msg.getData() != null){
				int status = msg.getData().getInt("status");
				int page = msg.getData().getInt("page");
				int pageNumber = msg.getData().getInt("pageNumber");
				ArrayList<String> starIdsLists = msg.getData().getStringArrayList("starIdsLists");
				ArrayList<String> starIdsDoneLists = msg.getData().getStringArrayList("starIdsDoneLists");
				IdolCardResponse idolCardResponse = msg.getData().getParcelable("idolCardResponse");
				// The response is null if no star request succeeded.
				if(subscriptionCallback != null) {
					subscriptionCallback.getUserIdolCardInfoSuccess(idolCardResponse);
				}
			}
			break;
		}
	}

	public void getList(int status, ArrayList<String> starIds, int page, int pageNumber, IdolCardIndexResponse index,
						GetUserIdolCardListInfoCallback subscriptionCallback) {
		this.subscriptionCallback = subscriptionCallback;
		this.destroyed = false;
		// Each run starts with an empty done list and no accumulated response; the caller's id
		// list is what gets consumed.
		next(MAIN_TASK_SINGLE, status, page, pageNumber, index, starIds, new ArrayList<String>());
	}

	public void next(int msgWhat, int status, int page, int pageNumber, IdolCardIndexResponse index,
					 ArrayList<String> starIds, ArrayList<String> starIdsDone) {
		next(msgWhat, status, page, pageNumber, index, starIds, starIdsDone, null);
	}
	/**
	 * Packs the whole loop state into a fresh bundle, because the handler keeps no fields between
	 * steps.
	 */
	public void next(int msgWhat, int status, int page, int pageNumber, IdolCardIndexResponse index,
					 ArrayList<String> starIds, ArrayList<String> starIdsDone, IdolCardResponse idolCardResponse) {
		if (destroyed) {
			return;
		}
		Message msg = Message.obtain();
		msg.what = msgWhat;
		Bundle bundle = new Bundle();
		bundle.putInt("status", status);
		bundle.putInt("page", page);
		bundle.putInt("pageNumber", pageNumber);
		bundle.putParcelable("index", index);
		bundle.putParcelable("idolCardResponse", idolCardResponse);
		bundle.putStringArrayList("starIdsLists", starIds);
		bundle.putStringArrayList("starIdsDoneLists", starIdsDone);
		msg.setData(bundle);
		handler.sendMessage(msg);
	}



	public void destroy() {
		destroyed = true;
		subscriptionCallback = null;
		// Drops any step already queued, so a pending SINGLE or ALL_DONE message never runs after
		// destroy.
		handler.removeCallbacksAndMessages(null);
		if (subscription != null && !subscription.isUnsubscribed()) {
			subscription.unsubscribe();
		}
	}




	private Handler getUIHandler() {
		if(IdolApplication.getInstance().getUIHandler() != null){
			return IdolApplication.getInstance().getUIHandler();
		}
		return new Handler(Looper.getMainLooper());
	}
}
