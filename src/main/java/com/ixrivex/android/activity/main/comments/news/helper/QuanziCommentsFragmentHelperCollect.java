/*
 * Adds or removes a favourite for a circle post, through a lazily created singleton. collect
 * checks the login state and the network, then flips the listener state and bookmark icon at once
 * and starts a worker thread that sends the add or remove request. The request callbacks post
 * their results to a handler, which calls doHandlerStuff. On a failure it reads the task carried
 * in the message and restores the icon and listener to their state before the tap, while success
 * messages are only logged. The handler is a field of the singleton, so every task reports to the
 * same instance.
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
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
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
 * @Description: 圈子收藏帮助类
 */
public class QuanziCommentsFragmentHelperCollect {

    /**
     * The shared single instance, created only through getInstance.
     */
    private static QuanziCommentsFragmentHelperCollect instance = null;

    private QuanziCommentsFragmentHelperCollect() {
    }

    /**
     * Created along with the instance. Every task's callbacks post to it, and it forwards each
     * message to doHandlerStuff on this same instance.
     */
    myHandler handler = new myHandler(this);

    /**
     * Creates the instance lazily and re-checks for null inside the class lock, so two threads
     * that both see null build only one instance.
     */
    public static QuanziCommentsFragmentHelperCollect getInstance() {
        if (instance == null) {
            synchronized (QuanziCommentsFragmentHelperCollect.class) {
                if (instance == null) {
                    instance = new QuanziCommentsFragmentHelperCollect();
                }
            }
        }
        return instance;
    }

    /**
     * Handler消息类型
     */
    private static final int INIT_ENSHRINE_REMOVE_DONE = 101740; //移除收藏
    /**
     * Each failure code sits next to its done code. doHandlerStuff pairs each failure with the
     * task type it expects in msg.obj.
     */
    private static final int INIT_ENSHRINE_REMOVE_FAIL = 101741;
    private static final int INIT_ENSHRINE_ADD_DONE = 101743;   //添加收藏
    private static final int INIT_ENSHRINE_ADD_FAIL = 101744;

    /**
     * HandlerStuff
     *
     * @param msg
     */
    public void doHandlerStuff(Message msg) {

        // Done codes only log. Failure codes undo the optimistic change only when msg.obj is the
        // matching task type, so a failure posted without its task is logged and otherwise
        // ignored.
        switch (msg.what) {
            case INIT_ENSHRINE_REMOVE_DONE:
                Logs.i(">>>>++++INIT_ENSHRINE_REMOVE_DONE+++");
                break;
            case INIT_ENSHRINE_REMOVE_FAIL:
                Logs.i(">>>>++++INIT_ENSHRINE_REMOVE_FAIL+++");
                if (msg.obj instanceof InitUserEnshrineRemoveDataTask) {
                    InitUserEnshrineRemoveDataTask removeTask = (InitUserEnshrineRemoveDataTask) msg.obj;
                    // A failed removal means the item is still a favourite on the server, so the
                    // state goes back to collected (true).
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
                    // A failed add means the item was never saved, so the state goes back to not
                    // collected (false).
                    restoreCollect(addTask.imageView, addTask.listener, false);
                }
                break;
            default:
                break;
        }

    }

    /**
     * Puts the listener state and the icon back: true shows the filled icon and false the empty
     * one. Either argument may be null, and that part is then skipped. This is what happens for
     * tasks started through the start methods, which set neither field.
     */
    private void restoreCollect(ImageView imageView, BaseCommentsCollectListener listener, boolean collected) {
        if (listener != null) {
            listener.collect(collected);
        }
        if (imageView != null) {
            IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imageView), collected ? R.drawable.ic_collect_p : R.drawable.ic_collect_n);
        }
    }

    /**
     * 收藏
     */
    public void collect(final ImageView imgv_news_studio_quanzi_video_play_collect,
                        final String objid, String qzid,
                        QuanziNew news,
                        QuanziHuatiMessage message,
                        boolean isCollect, BaseCommentsCollectListener listener) {
        // There is no double-tap guard on this path, so each accepted tap starts its own thread
        // and request.
        if (UserParamSharedPreference.getInstance().getUserLoginState(IdolApplication.getContext()) != 1){
            IdolUtil.jumpTouserLogin(3);
            return;
        }
        if (IdolUtil.checkNet(IdolApplication.getContext())) {
            if (isCollect) {
                // The listener is used here without a null check, so callers must pass one.
                // Example: with isCollect true, collect(false) and the empty icon take effect at
                // once. If the removal then fails, restoreCollect with true brings back the filled
                // icon and calls collect(true).
                listener.collect(false);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_news_studio_quanzi_video_play_collect), R.drawable.ic_collect_n);
                // The removal request is keyed by qzid alone. A failure restores the icon and state.
                InitUserEnshrineRemoveDataTask removeTask = new InitUserEnshrineRemoveDataTask(qzid);
                removeTask.imageView = imgv_news_studio_quanzi_video_play_collect;
                removeTask.listener = listener;
                // The view and listener are set before start, so the later callbacks can find them
                // in the task for a rollback.
                removeTask.start();
                // Statistics are recorded right after the thread starts, before the request result
                // is known: 1 for a removal, 0 for an add.
                IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_collect(news,
                        message,
                        1);
            } else {
                listener.collect(true);
                IdolApplication.getImageLoader().cacheResourceImage(new ImageWrapper(imgv_news_studio_quanzi_video_play_collect), R.drawable.ic_collect_p);
                // The add passes type 4. A failure restores the icon and state.
                InitUserEnshrineAddDataTask addTask = new InitUserEnshrineAddDataTask(qzid, 4, objid);
                addTask.imageView = imgv_news_studio_quanzi_video_play_collect;
                addTask.listener = listener;
                // The add follows the same order as the removal: fields are set first, then the
                // thread is started.
                addTask.start();
                IdolUtilstatistical.getInstance().initUpMainQuanziHuatiDetail_collect(news,
                        message,
                        0);
            }
        } else {
            UIHelper.ToastMessage(IdolApplication.getContext(), IdolApplication.getContext().getResources().getString(R.string.idol_init_network_error_msg));
        }
    }

    /**
     * 启动InitUserEnshrineAddDataTask
     */
    public void startInitUserEnshrineAddDataTask(String objid, int type, String qzid) {
        // Starts an add with no view or listener, so a failure is logged and nothing is restored.
        InitUserEnshrineAddDataTask initUserEnshrineAddDataTask = new InitUserEnshrineAddDataTask(objid, type, qzid);
        initUserEnshrineAddDataTask.start();
    }

    /**
     * InitUserEnshrineAddDataTask
     */
    class InitUserEnshrineAddDataTask extends Thread {
        /**
         * These fields feed the request. imageView and listener are read back only by
         * doHandlerStuff, and only on failure.
         */
        private String objid;
        private int type;
        private String qzid;
        ImageView imageView;
        BaseCommentsCollectListener listener;

        public InitUserEnshrineAddDataTask(String objid, int type, String qzid) {
            this.objid = objid;
            this.type = type;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();
            IdolUtil.getChanelId(IdolApplication.getContext());
            IdolUtil.getIMEI(IdolApplication.getContext());
            IdolUtil.getMac(IdolApplication.getContext());
            // The 0 argument is passed as given, while objid, type and qzid come straight from the
            // constructor.
            UserEnshrineAddRequest request = new UserEnshrineAddRequest.Builder(objid, type, 0, qzid).create();
            RestHttpUtil.getInstance(IdolApplication.getContext()).request(request, new ResponseListener<UserEnshrineAddResponse>() {

                @Override
                public void onRestException(RestException e) {
                    // The task itself travels in msg.obj, so doHandlerStuff can reach its view and
                    // listener.
                    handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this).sendToTarget();

                }

                @Override
                public void onComplete(UserEnshrineAddResponse sarPlanPostsDetailResponse) {
                    // Success requires a response whose ok field equals "1", ignoring case. A null
                    // response, a null ok or any other value counts as a failure and is rolled
                    // back.
                    if (sarPlanPostsDetailResponse == null || sarPlanPostsDetailResponse.ok == null || !sarPlanPostsDetailResponse.ok.equalsIgnoreCase("1")) {
                        handler.obtainMessage(INIT_ENSHRINE_ADD_FAIL, InitUserEnshrineAddDataTask.this).sendToTarget();
                    } else {
                        handler.sendEmptyMessage(INIT_ENSHRINE_ADD_DONE);
                    }
                }
            });
        }
    }

    /**
     * 启动InitUserEnshrineRemoveDataTask
     */
    public void startInitUserEnshrineRemoveDataTask(String objid) {
        // Starts a removal with no view or listener, so a failure is only logged.
        InitUserEnshrineRemoveDataTask initUserEnshrineRemoveDataTask = new InitUserEnshrineRemoveDataTask(objid);
        initUserEnshrineRemoveDataTask.start();
    }

    /**
     * InitUserEnshrineRemoveDataTask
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
                public void onRestException(RestException e) {
                    // A transport error posts the same failure message as a rejected response does
                    // below.
                    handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this).sendToTarget();
                }

                @Override
                public void onComplete(UserEnshrineRemoveResponse sarPlanPostsDetailResponse) {
                    // Uses the same success test as the add: ok must be "1", ignoring case.
                    if (sarPlanPostsDetailResponse == null || sarPlanPostsDetailResponse.ok == null || !sarPlanPostsDetailResponse.ok.equalsIgnoreCase("1")) {
                        handler.obtainMessage(INIT_ENSHRINE_REMOVE_FAIL, InitUserEnshrineRemoveDataTask.this).sendToTarget();
                    } else {
                        // A removal success carries the removed id under "_id" in the message
                        // data. Add results are sent as empty messages; failures carry their task.
                        Message message = Message.obtain();
                        message.what = INIT_ENSHRINE_REMOVE_DONE;
                        Bundle b = new Bundle();
                        b.putString("_id", objid);
                        message.setData(b);
                        handler.sendMessage(message);
                    }
                }
            });
        }
    }

    /**
     * The class is static, so it holds no implicit outer reference. The helper arrives as the
     * reference argument of handleMessage instead.
     */
    private static class myHandler extends WeakReferenceHandler<QuanziCommentsFragmentHelperCollect> {

        public myHandler(QuanziCommentsFragmentHelperCollect reference) {
            super(reference);
        }

        @Override
        public void handleMessage(QuanziCommentsFragmentHelperCollect reference, Message msg) {
            // Every message goes back to doHandlerStuff on the referenced helper.
            reference.doHandlerStuff(msg);
        }
    }
}
