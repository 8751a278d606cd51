/*
 * Toggles whether a news item is collected for the logged-in user, updating the icon and listener
 * at once and undoing that if the server call fails. One shared instance owns a handler. collect
 * checks login and network, flips the UI, then starts a thread that sends an add or remove request
 * through RestHttpUtil. The callback posts a done or fail message to the handler; a fail message
 * that carries its task restores the state that task replaced, and done messages are only logged.
 */
package com.ixrivex.android.activity.main.comments.news.helper;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsCollectListener;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.bean.StarPlanNews;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

/**
 * 
 * @ClassName: NewsCommentsFragmentHelperCollect
 */
public class NewsCommentsFragmentHelperCollect {

	/**
	 * Created on the first getInstance call and reused after that.
	 */
	private static NewsCommentsFragmentHelperCollect instance = null;

	/**
	 * The lock is taken only while instance is null. The second check inside the lock stops two
	 * threads that both saw null from building two instances.
	 */
	public static NewsCommentsFragmentHelperCollect getInstance() {
		if (instance == null) {
			synchronized (NewsCommentsFragmentHelperCollect.class) {
				if (instance == null) {
					instance = new NewsCommentsFragmentHelperCollect();
				}
			}
		}
		return instance;
	}

	private NewsCommentsFragmentHelperCollect() {
		super();
	}
	
	/**
	 * Built when the single instance is constructed; myHandler forwards each message to
	 * doHandlerStuff of that instance.
	 */
	myHandler handler = new myHandler(this);

	private static class myHandler extends WeakReferenceHandler<NewsCommentsFragmentHelperCollect> {

		public myHandler(NewsCommentsFragmentHelperCollect reference) {
			super(reference);
		}

		@Override
		public void handleMessage(NewsCommentsFragmentHelperCollect reference, Message msg) {
			reference.doHandlerStuff(msg);
		}
	}

	/**
	 * These codes match only within this class's handler. A failure restores the previous state.
	 */
	private static final int INIT_ENSHRINE_REMOVE_DONE = 101740;
	private static final int INIT_ENSHRINE_REMOVE_FAIL = 101741;

	private static final int INIT_ENSHRINE_ADD_DONE = 101743;
	private static final int INIT_ENSHRINE_ADD_FAIL = 101744;

	/**
	 * Only the two fail codes change anything. An add failure sets the item back to not collected
	 * and a remove failure sets it back to collected, which is the state before the tap in each
	 * case.
	 */
	public void doHandlerStuff(Message msg) {
		switch (msg.what) {
		case INIT_ENSHRINE_ADD_DONE:
			Logs.i(">>>>++++INIT_ENSHRINE_ADD_DONE+++");

			break;

		case INIT_ENSHRINE_ADD_FAIL:
			Logs.i(">>>>++++INIT_ENSHRINE_ADD_FAIL+++");
			// The task travels as msg.obj; a fail message without it restores nothing.
			if (msg.obj instanceof InitUserEnshrineAddDataTask) {
				InitUserEnshrineAddDataTask addTask = (InitUserEnshrineAddDataTask) msg.obj;
				restoreCollect(addTask.imgv_show, addTask.commentsCollectListener, false);
			}
			break;

		case INIT_ENSHRINE_REMOVE_DONE:
			Logs.i(">>>>++++INIT_ENSHRINE_REMOVE_DONE+++");

			break;

		case INIT_ENSHRINE_REMOVE_FAIL:
			Logs.i(">>>>++++INIT_ENSHRINE_REMOVE_FAIL+++");
			if (msg.obj instanceof InitUserEnshrineRemoveDataTask) {
				InitUserEnshrineRemoveDataTask removeTask = (InitUserEnshrineRemoveDataTask) msg.obj;
				restoreCollect(removeTask.imgv_show, removeTask.commentsCollectListener, true);
			}
			break;

		default:
			break;
		}
	}

	/**
	 * true loads ic_collect_p and false loads ic_collect_n, and the listener is told the same
	 * value. A null listener or view is skipped.
	 */
	private void restoreCollect(ImageView imgv_show, BaseCommentsCollectListener commentsCollectListener, boolean collected) {
		if (commentsCollectListener != null) {
			commentsCollectListener.collect(collected);
		}
		if (imgv_show != null) {
			IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_show), collected ? R.drawable.ic_collect_p : R.drawable.ic_collect_n);
		}
	}

	/**
	 * The collect argument is the current state, not the target: true removes the item and false
	 * adds it. Only login state 1 goes on; otherwise the login screen opens with argument 3 and
	 * nothing changes. Without network a toast shows and the state stays as it was. The listener
	 * is called here without a null check, so callers must pass one.
	 */
	public void collect(ImageView imgv_show, int starid, String id, StarPlanNews starPlanNews, boolean collect, BaseCommentsCollectListener commentsCollectListener) {
		int userloginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
		if (userloginstate == 1) {
			if (IdolUtil.checkNet(IdolApplication.getContext())) {
				if (collect) {
					// The listener and icon are updated before the request is sent. The handler
					// restores them if the request fails.
					commentsCollectListener.collect(false);
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_show), R.drawable.ic_collect_n);
					InitUserEnshrineRemoveDataTask removeTask = new InitUserEnshrineRemoveDataTask(id);
					removeTask.imgv_show = imgv_show;
					removeTask.commentsCollectListener = commentsCollectListener;
					// The view and listener are assigned before start, so any fail message from
					// this task carries them.
					removeTask.start();
					// The statistics call sends 1 for a removal and 0 for an add.
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.sensorMainPlanStarNewscollect(starPlanNews, 1);
				} else {
					commentsCollectListener.collect(true);
					IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_show), R.drawable.ic_collect_p);
					// The add request gets id, type 1 and starid.
					InitUserEnshrineAddDataTask addTask = new InitUserEnshrineAddDataTask(id, 1, starid);
					addTask.imgv_show = imgv_show;
					addTask.commentsCollectListener = commentsCollectListener;
					addTask.start();
					IdolUtilstatistical.getInstance();
					IdolUtilstatistical.sensorMainPlanStarNewscollect(starPlanNews, 0);
				}

			} else {
				UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
			}
		} else {
			IdolUtil.jumpTouserLogin(3);
		}
	}

	/**
	 * Tasks started here carry no view or listener, so on failure only the log line runs and
	 * restoreCollect skips both.
	 */
	public void startInitUserEnshrineAddDataTask(String id, int type, int starid) {

		InitUserEnshrineAddDataTask initUserEnshrineAddDataTask = new InitUserEnshrineAddDataTask(id, type, starid);
		initUserEnshrineAddDataTask.start();
	}

	public void startInitUserEnshrineRemoveDataTask(String objid) {

		InitUserEnshrineRemoveDataTask initUserEnshrineRemoveDataTask = new InitUserEnshrineRemoveDataTask(objid);
		initUserEnshrineRemoveDataTask.start();
	}

	/**
	 * Runs the remove request for objid on its own thread; collect fills the view and listener
	 * fields before start.
	 */
	class InitUserEnshrineRemoveDataTask extends Thread {
		private String objid;
		ImageView imgv_show;
		BaseCommentsCollectListener commentsCollectListener;

		public InitUserEnshrineRemoveDataTask(String objid) {
			super();
			this.objid = objid;

		}

		@Override
		public void run() {
			super.run();

			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
			String IMEI = IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());

			// The remove request is built from objid alone.
			UserEnshrineRemoveRequest.Builder builder = new UserEnshrineRemoveRequest.Builder(objid);
			UserEnshrineRemoveRequest request = builder.create();

			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserEnshrineRemoveResponse>() {
				@Override
				public void onComplete(UserEnshrineRemoveResponse response) {

					if (response != null) {
						// Only an ok of "1", ignoring case, counts as success. A null response,
						// any other ok value and a RestException all post REMOVE_FAIL with this
						// task.
						if (response.ok != null && response.ok.equalsIgnoreCase("1")) {

							Message msg = Message.obtain();
							msg.what = INIT_ENSHRINE_REMOVE_DONE;
							Bundle bundle = new Bundle();
							// The success message carries the removed id under "_id" in its data
							// bundle.
							bundle.putString("_id", objid);
							msg.setData(bundle);
							handler.sendMessage(msg);

						} else {
							handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this).sendToTarget();
						}
					} else {
						handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this).sendToTarget();
					}

				}

				@Override
				public void onRestException(RestException e) {
					handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this).sendToTarget();

				}
			});
		}
	}

	/**
	 * Runs the add request for objid with its type and starid on its own thread.
	 */
	class InitUserEnshrineAddDataTask extends Thread {
		private String objid;
		private int type;
		private int starid;
		ImageView imgv_show;
		BaseCommentsCollectListener commentsCollectListener;

		public InitUserEnshrineAddDataTask(String objid, int type, int starid) {
			super();
			this.objid = objid;
			this.type = type;
			this.starid = starid;
		}

		@Override
		public void run() {
			super.run();

			String chanelid = IdolUtil.getChanelId(IdolApplication.getContext());
			String IMEI = IdolUtil.getIMEI(IdolApplication.getContext());
			String mac = IdolUtil.getMac(IdolApplication.getContext());

			// The last builder argument is passed as null.
			UserEnshrineAddRequest.Builder builder = new UserEnshrineAddRequest.Builder(objid, type, starid, null);
			UserEnshrineAddRequest request = builder.create();

			RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserEnshrineAddResponse>() {
				@Override
				public void onComplete(UserEnshrineAddResponse response) {

					if (response != null) {
						// Same rule as removal: an ok of "1" posts ADD_DONE with no payload, and
						// every other outcome posts ADD_FAIL with this task.
						if (response.ok != null && response.ok.equalsIgnoreCase("1")) {
							handler.sendEmptyMessage(INIT_ENSHRINE_ADD_DONE);
						} else {
							handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this).sendToTarget();
						}
					} else {
						handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this).sendToTarget();
					}

				}

				@Override
				public void onRestException(RestException e) {
					handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this).sendToTarget();

				}
			});
		}
	}

}
