package com.ixrivex.android.activity.main.news;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.ShareNumStatisticsRequest;
import com.ixrivex.android.apis.ShareNumStatisticsResponse;
import com.ixrivex.android.apis.UserEnshrineAddRequest;
import com.ixrivex.android.apis.UserEnshrineAddResponse;
import com.ixrivex.android.apis.UserEnshrineRemoveRequest;
import com.ixrivex.android.apis.UserEnshrineRemoveResponse;
import com.ixrivex.android.apis.UserEnshrineStatusRequest;
import com.ixrivex.android.apis.UserEnshrineStatusResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;

/**
 * Favorites (status, add, remove) and the share counter each run on their own thread. Outcomes
 * reach the activity only as handler messages in pairs: status 147501/147502, add 147503/147504,
 * remove 147505/147506.
 */
public class MainPlanStarNews extends BaseActivity {
    private int starid;
    private String messageId;

    myHandler handler = new myHandler(this);;
    private RestHttpUtil restHttpUtil;
    private Context context;

    /**
     * Static, so it holds no implicit reference to the activity. The activity is handed to the
     * base class and passed back on each message.
     */
    private static class myHandler extends WeakReferenceHandler<MainPlanStarNews> {
        public myHandler(MainPlanStarNews mainPlanStarNews) {
            super(mainPlanStarNews);
        }

        @Override
        public void handleMessage(MainPlanStarNews mainPlanStarNews, Message msg) {
            mainPlanStarNews.doHandlerStuff(msg);
        }
    }

    /**
     * Fire-and-forget: the result is only logged and no handler message is sent, so the screen
     * never learns whether the share count was recorded.
     */
    class StartshareNumDataTask extends Thread {
        private int starid;
        private String messageId;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public String getMessageId() {
            return messageId;
        }

        public void setMessageId(String messageId) {
            this.messageId = messageId;
        }

        public StartshareNumDataTask(int starid, String messageId) {
            super();
            this.starid = starid;
            this.messageId = messageId;
        }

        public void run() {
            super.run();
            // The int star id is sent as text, e.g. 12 becomes "12". The second argument is null
            // and the category is fixed to "news".
            ShareNumStatisticsRequest.Builder builder = new ShareNumStatisticsRequest.Builder("" + starid, null, messageId, "news");
            ShareNumStatisticsRequest request = builder.create();

            restHttpUtil.request(request, new ResponseListener<ShareNumStatisticsResponse>() {

                @Override
                public void onComplete(ShareNumStatisticsResponse response) {
                    Logs.i("分享次数统计成功");
                }

                @Override
                public void onRestException(RestException ex) {
                    Logs.i("分享次数统计异常" + ex.toString());

                }

            });

        }

    }


    /**
     * The fields should be set before start(); a setter called after start() races with run().
     */
    class InitUserEnshrineRemoveDataTask extends Thread {
        private String objid;

        public String getObjid() {
            return objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public InitUserEnshrineRemoveDataTask(String objid) {
            super();
            this.objid = objid;
        }

        public void run() {
            super.run();
            // Requires context to be assigned before start(); a null context throws here on the
            // worker thread. These identifiers are only logged and do not go into the request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
            Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
            Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
            Logger.LOG("MainPlanStarNews", ">>>>>objid ==" + objid);

            UserEnshrineRemoveRequest.Builder builder = new UserEnshrineRemoveRequest.Builder(objid);
            UserEnshrineRemoveRequest request = builder.create();

            restHttpUtil.request(request, new ResponseListener<UserEnshrineRemoveResponse>() {

                @Override
                public void onComplete(UserEnshrineRemoveResponse response) {
                    // Only ok equal to "1", ignoring case, counts as success. A null response, a
                    // null ok or any other value sends the same 147506 as a network error, so the
                    // two cannot be told apart.
                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineRemoveResponse != null");

                        Message msg = Message.obtain();
                        msg.what = 147505;
                        Bundle bundle = new Bundle();
                        // Only the remove success message carries data: the removed id under
                        // "_id", so the receiver knows which item to drop.
                        bundle.putString("_id", objid);
                        msg.setData(bundle);
                        handler.sendMessage(msg);

                    } else {

                        Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineRemoveResponse == null");
                        handler.sendEmptyMessage(147506);

                    }
                }

                @Override
                public void onRestException(RestException ex) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + ex.toString());
                    handler.sendEmptyMessage(147506);
                }

            });
        }

    }

    class InitUserEnshrineAddDataTask extends Thread {
        private String objid;
        private int type;
        private int starid;

        public String getObjid() {
            return objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public InitUserEnshrineAddDataTask(String objid, int type, int starid) {
            super();
            this.objid = objid;
            this.type = type;
            this.starid = starid;
        }

        public void run() {
            super.run();
            // Requires context to be assigned before start(), as in the remove task.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
            Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
            Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
            Logger.LOG("MainPlanStarNews", ">>>>>objid ==" + objid);

            // The fourth builder argument is always null here.
            UserEnshrineAddRequest.Builder builder = new UserEnshrineAddRequest.Builder(objid, type, starid, null);
            UserEnshrineAddRequest request = builder.create();

            restHttpUtil.request(request, new ResponseListener<UserEnshrineAddResponse>() {

                @Override
                public void onComplete(UserEnshrineAddResponse response) {
                    // Same success rule as remove: ok must be "1"; anything else, including null,
                    // sends 147504, the same as a network error.
                    if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineAddResponse != null");
                        handler.sendEmptyMessage(147503);
                    } else {

                        Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineAddResponse == null");
                        handler.sendEmptyMessage(147504);
                    }
                }

                @Override
                public void onRestException(RestException ex) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + ex.toString());
                    handler.sendEmptyMessage(147504);
                }

            });
        }

    }

    class InitUserEnshrineStatusDataTask extends Thread {
        private String objid;

        public String getObjid() {
            return objid;
        }

        public void setObjid(String objid) {
            this.objid = objid;
        }

        public InitUserEnshrineStatusDataTask(String objid) {
            super();
            this.objid = objid;
        }

        public void run() {
            super.run();
            // Requires context to be assigned before start(), as in the other tasks.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainPlanStarNews", ">>>>>channelId ==" + channelId);
            Logger.LOG("MainPlanStarNews", ">>>>>imei ==" + imei);
            Logger.LOG("MainPlanStarNews", ">>>>>mac ==" + mac);
            Logger.LOG("MainPlanStarNews", ">>>>>objid ==" + objid);

            UserEnshrineStatusRequest.Builder builder = new UserEnshrineStatusRequest.Builder(objid);
            UserEnshrineStatusRequest request = builder.create();

            restHttpUtil.request(request, new ResponseListener<UserEnshrineStatusResponse>() {

                @Override
                public void onComplete(UserEnshrineStatusResponse response) {
                    // Status reads the status field, not ok. Only "1" sends 147501; a null
                    // response, other values and network errors all send 147502.
                    if (response != null && response.status != null && response.status.equalsIgnoreCase("1")) {
                        Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineStatusResponse != null");
                        handler.sendEmptyMessage(147501);
                    } else {

                        Logger.LOG("MainPlanStarNews", ">>>>>>UserEnshrineStatusResponse == null");
                        handler.sendEmptyMessage(147502);
                    }
                }

                @Override
                public void onRestException(RestException ex) {
                    Logger.LOG("MainPlanStarNews", ">>>>>>onRestException ==" + ex.toString());
                    handler.sendEmptyMessage(147502);

                }

            });
        }

    }

}
