/*
 * Collects or uncollects a photo for the signed-in user with an optimistic update. collect changes
 * the icon and the listener's state at once, then starts a worker thread that sends the add or
 * remove request. The request callback posts a result message to a shared handler. doHandlerStuff,
 * reached through myHandler, logs the result and on failure puts the icon and listener back, using
 * the view and listener stored on the task. One lazily created instance holds the handler for all
 * calls.
 */
package com.ixrivex.android.activity.main.comments.photo.helper;

import android.os.Bundle;
import android.os.Message;
import android.widget.ImageView;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.comments.listener.BaseCommentsCollectListener;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logs;

/**
 * 图片收藏/取消收藏
 */

public class PhotoCommentsFragmentHelperCollect {
    /**
     * Created once by getInstance with double-checked locking on the class.
     */
    private static PhotoCommentsFragmentHelperCollect instance;
    /**
     * Every task of this instance posts its result through this handler, and myHandler passes each
     * message on to doHandlerStuff of the referenced instance.
     */
    myHandler handler = new myHandler(this);

    /**
     * Message codes for the four outcomes; each must differ from the others so doHandlerStuff can
     * tell them apart.
     */
    private static final int INIT_ENSHRINE_REMOVE_DONE = 101740;
    private static final int INIT_ENSHRINE_REMOVE_FAIL = 101741;
    private static final int INIT_ENSHRINE_ADD_DONE = 101743;
    private static final int INIT_ENSHRINE_ADD_FAIL = 101744;

    private PhotoCommentsFragmentHelperCollect() {
    }

    public static PhotoCommentsFragmentHelperCollect getInstance() {
        if (instance == null) {
            synchronized (PhotoCommentsFragmentHelperCollect.class) {
                if (instance == null) {
                    instance = new PhotoCommentsFragmentHelperCollect();
                }
            }
        }
        return instance;
    }


    private static class myHandler extends WeakReferenceHandler<PhotoCommentsFragmentHelperCollect> {

        public myHandler(PhotoCommentsFragmentHelperCollect reference) {
            super(reference);
        }

        @Override
        public void handleMessage(PhotoCommentsFragmentHelperCollect reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Results are logged here. The icon and listener state were already changed in collect, and on
     * failure they are set back when the request was started by collect.
     */
    public void doHandlerStuff(Message msg) {
        switch (msg.what) {
            case INIT_ENSHRINE_REMOVE_DONE:
                Logs.i(">>>>++++INIT_ENSHRINE_REMOVE_DONE+++");
                break;


            case INIT_ENSHRINE_REMOVE_FAIL:
                Logs.i(">>>>++++INIT_ENSHRINE_REMOVE_FAIL+++");
                // The failure message carries the task as obj so its view and listener can be
                // reset to collected, which was the state before the removal. Tasks started
                // through startInitUserEnshrineRemoveDataTask leave both null, so restoreCollect
                // changes nothing for them.
                if (msg.obj instanceof InitUserEnshrineRemoveDataTask) {
                    InitUserEnshrineRemoveDataTask removeTask = (InitUserEnshrineRemoveDataTask) msg.obj;
                    restoreCollect(removeTask.imageView, removeTask.listener, true);
                }
                break;

            case INIT_ENSHRINE_ADD_DONE:
                Logs.i(">>>>++++INIT_ENSHRINE_ADD_DONE+++");
                break;


            case INIT_ENSHRINE_ADD_FAIL:
                Logs.i(">>>>++++INIT_ENSHRINE_ADD_FAIL+++");
                if (msg.obj instanceof InitUserEnshrineAddDataTask) {
                    InitUserEnshrineAddDataTask addTask = (InitUserEnshrineAddDataTask) msg.obj;
                    restoreCollect(addTask.imageView, addTask.listener, false);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Sets the listener and the icon to collected or not, skipping each one that is null. Example:
     * a failed add passes false, which restores ic_collect_n and calls collect(false) on the
     * listener.
     */
    private void restoreCollect(ImageView imageView, BaseCommentsCollectListener listener, boolean collected) {
        if (listener != null) {
            listener.collect(collected);
        }
        if (imageView != null) {
            imageView.setImageResource(collected ? R.drawable.ic_collect_p : R.drawable.ic_collect_n);
        }
    }

    /**
     * isen is the current collected state: true removes the photo and false adds it. imageView and
     * listener are used without null checks in this method, so callers must pass both.
     */
    public void collect(ImageView imageView, String plan_id, int star_id, String plan_star_picture, String plan_title, String objid, boolean isen, BaseCommentsCollectListener listener) {

        //先实现用户登录
        int userloginstate = UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext());
        // Login state 1 means signed in. Any other value sends the user to login with argument 3,
        // and no request starts.
        if (userloginstate == 1) {
            //如果用户是登录过的
            boolean checkNetresult = IdolUtil.checkNet(IdolApplication.getContext());
            // Without a connection only a toast is shown; the icon and listener are left
            // unchanged.
            if (checkNetresult == true) {
                if (isen){
                    // The icon and listener flip before the request so the tap shows at once. The
                    // task keeps both so that a failed removal can flip them back.
                    listener.collect(false);
                    imageView.setImageResource(R.drawable.ic_collect_n);
                    //取消收藏
                    InitUserEnshrineRemoveDataTask removeTask = new InitUserEnshrineRemoveDataTask(objid);
                    removeTask.imageView = imageView;
                    removeTask.listener = listener;
                    removeTask.start();
                    //统计收藏数
                    IdolUtilstatistical.getInstance();
                    // The statistics call gets 1 for an uncollect and 0 for a collect.
                    IdolUtilstatistical.initUpMainPlanStarPhoto_collect(plan_id, plan_title, objid, plan_star_picture, star_id, 1);
                }else {
                    // Adding follows the same order: update first, then start a task that holds
                    // the view and listener for rollback. The add request uses type 2 and star_id.
                    listener.collect(true);
                    imageView.setImageResource(R.drawable.ic_collect_p);
                    //收藏
                    InitUserEnshrineAddDataTask addTask = new InitUserEnshrineAddDataTask(objid, 2, star_id);
                    addTask.imageView = imageView;
                    addTask.listener = listener;
                    addTask.start();
                    //统计收藏数
                    IdolUtilstatistical.getInstance();
                    IdolUtilstatistical.initUpMainPlanStarPhoto_collect(plan_id, plan_title, objid, plan_star_picture, star_id, 0);
                }

            } else {
                UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
            }

        } else {
            IdolUtil.jumpTouserLogin(3);
        }
    }

    /**
     * Starts an add without a view or listener, so a failure is only logged.
     */
    public void startInitUserEnshrineAddDataTask(String id, int type, int starId) {
        InitUserEnshrineAddDataTask initNewsCommentsNumsDataTask = new InitUserEnshrineAddDataTask(id, type, starId);
        initNewsCommentsNumsDataTask.start();
    }

    /**
     * Starts a removal without a view or listener, so a failure is only logged.
     */
    public void startInitUserEnshrineRemoveDataTask(String id) {
        InitUserEnshrineRemoveDataTask initNewsCommentsNumsDataTask = new InitUserEnshrineRemoveDataTask(id);
        initNewsCommentsNumsDataTask.start();
    }

    /**
     * Worker thread for one removal. collect sets imageView and listener before start, and they
     * are read again if the removal fails.
     */
    class InitUserEnshrineRemoveDataTask extends Thread {
        private String objid;
        ImageView imageView;
        BaseCommentsCollectListener listener;

        public InitUserEnshrineRemoveDataTask(String objid) {
            this.objid = objid;
        }

        @Override
        public void run() {
            super.run();
            IdolUtil.getChanelId(IdolApplication.getContext().getApplicationContext());
            IdolUtil.getIMEI(IdolApplication.getContext().getApplicationContext());
            IdolUtil.getMac(IdolApplication.getContext().getApplicationContext());
            UserEnshrineRemoveRequest request = new UserEnshrineRemoveRequest.Builder(objid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserEnshrineRemoveResponse>() {
                @Override
                public void onComplete(UserEnshrineRemoveResponse usersignResponse) {
                    // Success needs a non-null response whose ok equals "1", ignoring case. A null
                    // response, any other ok value and a RestException all post REMOVE_FAIL
                    // carrying this task.
                    if (usersignResponse != null && usersignResponse.ok != null && usersignResponse.ok.equalsIgnoreCase("1")) {
                        Message message = Message.obtain();
                        message.what = INIT_ENSHRINE_REMOVE_DONE;
                        Bundle data = new Bundle();
                        data.putString("_id", objid);
                        message.setData(data);
                        handler.sendMessage(message);
                    } else {
                        handler.sendMessage(handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this));
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    handler.sendMessage(handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this));
                }
            });
        }
    }

    class InitUserEnshrineAddDataTask extends Thread {
        private String objid;
        ImageView imageView;
        BaseCommentsCollectListener listener;
        private int type;
        private int starid;

        public InitUserEnshrineAddDataTask(String objid, int type, int starid) {
            this.objid = objid;
            this.type = type;
            this.starid = starid;
        }

        @Override
        public void run() {
            super.run();
            IdolUtil.getChanelId(IdolApplication.getContext());
            IdolUtil.getIMEI(IdolApplication.getContext());
            IdolUtil.getMac(IdolApplication.getContext());
            UserEnshrineAddRequest request = new UserEnshrineAddRequest.Builder(objid, type, starid, null).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserEnshrineAddResponse>() {
                @Override
                public void onComplete(UserEnshrineAddResponse usersignResponse) {
                    // The success rule is the same as for removal. Success posts an empty message
                    // because no task data is needed then.
                    if (usersignResponse != null && usersignResponse.ok != null && usersignResponse.ok.equalsIgnoreCase("1")) {
                        handler.sendEmptyMessage(INIT_ENSHRINE_ADD_DONE);
                    } else {
                        handler.sendMessage(handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this));
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    handler.sendMessage(handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this));
                }
            });
        }
    }
}
