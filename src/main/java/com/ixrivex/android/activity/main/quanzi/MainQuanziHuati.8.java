package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetBindOpenstatusRequest;
import com.ixrivex.android.apis.GetBindOpenstatusResponse;
import com.ixrivex.android.apis.GetBindPhonestatusRequest;
import com.ixrivex.android.apis.GetBindPhonestatusResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageBannedUserWordStateResponse;
import com.ixrivex.android.apis.QuanziGetSingleRequest;
import com.ixrivex.android.apis.StarInfoSingleRequest;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.QuanziHuatiMessageListParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;

public class MainQuanziHuati extends BaseActivity {

    private RestHttpUtil restHttpUtil;
    private QuanziNew quanziNew;
    private String qzid;
    private String starid;
    private Context context;

    myHandler handler = new myHandler(this);

    /**
     * Static, so it holds no hidden reference to the activity. The activity is reached through the
     * reference passed in, and every message is forwarded to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainQuanziHuati> {
        public myHandler(MainQuanziHuati reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainQuanziHuati reference, Message msg) {
            reference.doHandlerStuff(msg);
        }
    }

    /**
     * Each task only issues one request. Every outcome is posted to the handler as a message code
     * rather than acted on here.
     */
    class InitStarInfoSingleDataTask extends Thread {

        /**
         * This int field shadows the activity's String starid, so the task uses only the value
         * given to its constructor.
         */
        private int starid;

        public int getStarid() {
            return starid;
        }

        public void setStarid(int starid) {
            this.starid = starid;
        }

        public InitStarInfoSingleDataTask(int starid) {
            this.starid = starid;
        }

        @Override
        public void run() {

            // context is dereferenced before the request is built, so it must be set before any
            // task is started.
            String channelId = IdolUtil
                    .getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>mac ==" + mac);
            final StarInfoSingleRequest request = new StarInfoSingleRequest.Builder(
                    channelId, imei, mac, starid).create();

            restHttpUtil.request(request,
                    new ResponseListener<StarInfoListItem>() {
                        @Override
                        public void onComplete(
                                StarInfoListItem starInfoListItem) {
                            if (starInfoListItem != null) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++"
                                        + "StarInfoSingleResponse != null &&"
                                        + starInfoListItem.toString());
                                // Taken from the shared message pool. Each message gets its own
                                // new Bundle, so no data is shared between messages.
                                Message msg = Message.obtain();
                                // 1714740 carries the star item in the bundle. 1714760 is sent for
                                // a null item and 1714780 for a request error, both with no data.
                                msg.what = 1714740;
                                Bundle bundle = new Bundle();
                                // Passed as a Parcelable, so StarInfoListItem has to implement
                                // Parcelable for this call to compile.
                                bundle.putParcelable("starInfoListItem",
                                        starInfoListItem);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++"
                                        + "StarInfoSingleResponse == null"
                                        + ">>>>>>");
                                // A null item is reported with its own code, separate from a
                                // request error.
                                handler.sendEmptyMessage(1714760);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "onRestException =="
                                    + e.toString());
                            handler.sendEmptyMessage(1714780);
                        }
                    });

        }
    }

    class InitQuanziDataTask extends Thread {

        private int mode;
        /**
         * Shadows the activity's qzid field. The request uses this copy, fixed when the task is
         * built or through setQzid before start.
         */
        private String qzid;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String id) {
            this.qzid = id;
        }

        public InitQuanziDataTask(int mode, String qzid) {
            this.mode = mode;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            // The thread was created without a Runnable, so super.run() does nothing here.
            super.run();
            String channelId = IdolUtil
                    .getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            final QuanziGetSingleRequest request = new QuanziGetSingleRequest.Builder(
                    channelId, imei, mac, qzid).create();

            restHttpUtil.request(request, new ResponseListener<QuanziNew>() {
                @Override
                public void onComplete(QuanziNew response) {
                    Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++"
                            + "QuanziNew response==" + response);
                    if (response != null) {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++"
                                + "response != null++++++>>>>>>");
                        // Written from the response callback before 100700 is sent, so the handler
                        // can read quanziNew when it gets that message.
                        quanziNew = response;
                        ArrayList<QuanziNew> quanziFollowArrayList = MainFragmentMainQuanziNewParamSharedPreference
                                .getInstance().getQuanziFollowArrayList(context);
                        boolean isQuanziFollow = false;
                        // A null or empty local follow list counts as not followed. Ids are
                        // compared ignoring case, and entries or ids that are null are skipped.
                        if (quanziFollowArrayList != null
                                && quanziFollowArrayList.size() > 0) {
                            for (int i = 0; i < quanziFollowArrayList.size(); i++) {
                                QuanziNew bean = quanziFollowArrayList.get(i);
                                if (bean != null
                                        && bean.get_id() != null
                                        && quanziNew != null
                                        && quanziNew.get_id() != null
                                        && bean.get_id().equalsIgnoreCase(
                                                quanziNew.get_id())) {
                                    isQuanziFollow = true;
                                    break;
                                }
                            }
                        }
                        if (quanziNew != null) {
                            if (isQuanziFollow) {
                                Logger.LOG("MainQuanziHuati",
                                        ">>>>>>++++++" + "圈子已被关注>>>>>>");
                                // Followed circles get 17003, the same value set below when the
                                // server reports a follow. Circles that are not followed get
                                // 17001.
                                quanziNew.setFollowType(17003);
                            } else {
                                Logger.LOG("MainQuanziHuati",
                                        ">>>>>>++++++" + "圈子没有被关注>>>>>>");
                                // The server reports a follow that the local list lacks, so the
                                // circle is added to that list and saved back. The next local
                                // check then finds it.
                                if (quanziNew != null
                                        && quanziNew.getIsFollow() != null
                                        && quanziNew.getIsFollow()
                                                .equalsIgnoreCase("true")) {
                                    // The list can still be null here if nothing was ever stored,
                                    // so it is created before the add.
                                    if (quanziFollowArrayList == null) {
                                        quanziFollowArrayList = new ArrayList<QuanziNew>();
                                    }
                                    quanziFollowArrayList.add(quanziNew);
                                    // Saved with the application context, while the read above
                                    // used the activity context.
                                    MainFragmentMainQuanziNewParamSharedPreference
                                            .getInstance()
                                            .setQuanziFollowArrayList(
                                                    IdolApplication.getContext(),
                                                    quanziFollowArrayList);
                                    quanziNew
                                            .setFollowType(17003);
                                } else {
                                    quanziNew
                                            .setFollowType(17001);
                                }
                            }
                        }
                        // Only cached under a real id: null, the empty string and the literal text
                        // "null" are all skipped, ignoring case.
                        if (quanziNew != null && quanziNew.get_id() != null
                                && !(quanziNew.get_id().equalsIgnoreCase(""))
                                && !(quanziNew.get_id().equalsIgnoreCase("null"))) {
                            Logger.LOG(
                                    "MainQuanziHuati",
                                    ">>>>>>++++++>>>>>>++++++quanziNew.get_id++++++>>>>>>"
                                            + quanziNew.get_id());
                            QuanziHuatiMessageListParamSharedPreference
                                    .getInstance().setQuanziNew(
                                            IdolApplication.getContext(),
                                            quanziNew.get_id(), quanziNew);
                        }
                        // Sent for every non-null response, whether or not the circle was cached
                        // above.
                        handler.sendEmptyMessage(100700);
                    } else {
                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++>>>>>>++++++response == null++++++>>>>>>");
                        // A null response and a request error share the same codes per mode: 10
                        // sends 100701 and 11 sends 100704. Any other mode sends nothing, so the
                        // handler gets no message at all.
                        switch (mode) {
                        case 10:
                            handler.sendEmptyMessage(100701);
                            break;
                        case 11:
                            handler.sendEmptyMessage(100704);
                            break;
                        default:
                            break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException e) {
                    switch (mode) {
                    case 10:
                        handler.sendEmptyMessage(100701);
                        break;
                    case 11:
                        handler.sendEmptyMessage(100704);
                        break;
                    default:
                        break;
                    }
                }
            });

        }

    }

    class InitUserBindstatusDataTask extends Thread {

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitUserBindstatusDataTask(String userid) {
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil
                    .getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            final GetBindOpenstatusRequest request = new GetBindOpenstatusRequest.Builder(
                    channelId, imei, mac, userid).create();

            restHttpUtil.request(request,
                    new ResponseListener<GetBindOpenstatusResponse>() {
                        @Override
                        public void onComplete(
                                GetBindOpenstatusResponse response) {
                            // Success needs ok equal to "1", ignoring case. A null response, a
                            // null ok or any other value all go to 170476, even though the log
                            // line only names the null case.
                            if (response != null && response.getOk() != null
                                    && response.getOk().equalsIgnoreCase("1")) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++"
                                        + "GetBindOpenstatusResponse != null");
                                Message msg = Message.obtain();
                                msg.what = 170474;
                                Bundle bundle = new Bundle();
                                // userid is put in the bundle on every outcome, success, failure
                                // or error, so the handler always knows which user the status is
                                // for.
                                bundle.putString("userid", userid);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++"
                                        + "GetBindOpenstatusResponse == null");
                                Message msg = Message.obtain();
                                msg.what = 170476;
                                Bundle bundle = new Bundle();
                                bundle.putString("userid", userid);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            // A request error still echoes userid, under 170478, so every outcome
                            // of this task carries the user it was for.
                            Message msg = Message.obtain();
                            msg.what = 170478;
                            Bundle bundle = new Bundle();
                            bundle.putString("userid", userid);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        }
                    });

        }

    }

    class InitPhoneBindstatusDataTask extends Thread {

        private int type;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        private String userid;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public InitPhoneBindstatusDataTask(int type, String userid) {
            this.type = type;
            this.userid = userid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil
                    .getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            // The last argument is always 2 here; the task's type field is not sent and is only
            // echoed back in the bundle.
            final GetBindPhonestatusRequest request = new GetBindPhonestatusRequest.Builder(
                    channelId, imei, mac, userid, 2).create();

            restHttpUtil.request(request,
                    new ResponseListener<GetBindPhonestatusResponse>() {
                        @Override
                        public void onComplete(
                                GetBindPhonestatusResponse response) {
                            // Same rule as the open bind check: ok must be "1", otherwise 171476.
                            if (response != null && response.getOk() != null
                                    && response.getOk().equalsIgnoreCase("1")) {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++"
                                        + "GetBindPhonestatusResponse != null");
                                Message msg = Message.obtain();
                                msg.what = 171474;
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putString("userid", userid);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            } else {
                                Logger.LOG("MainQuanziHuati", ">>>>>>++++++"
                                        + "GetBindPhonestatusResponse == null");
                                Message msg = Message.obtain();
                                msg.what = 171476;
                                Bundle bundle = new Bundle();
                                bundle.putInt("type", type);
                                bundle.putString("userid", userid);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            // Error code 10115 sends a bare 17441 with no bundle, so type, userid
                            // and tipText are not available for it. The return skips the generic
                            // error message below.
                            if (e.getCode() == 10115) {
                                Logger.LOG("MainQuanziHuati", ">>>>++++++"
                                        + "onRestException 用户没有登陆>>>>");
                                handler.sendEmptyMessage(17441);
                                return;
                            } else {
                                Message msg = Message.obtain();
                                msg.what = 171478;
                                Bundle bundle = new Bundle();
                                // tipText comes from the exception description and is sent only
                                // with this error code. The success and failure messages carry no
                                // tipText.
                                bundle.putString("tipText", e.getDescription());
                                bundle.putInt("type", type);
                                bundle.putString("userid", userid);
                                msg.setData(bundle);
                                handler.sendMessage(msg);
                            }
                        }
                    });
        }
    }

    class InitBannedUserWordstatusDataTask extends Thread {

        private int type;
        private String userid;
        private String qzid;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public InitBannedUserWordstatusDataTask(int type, String userid,
                String qzid) {
            this.type = type;
            this.userid = userid;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();
            String channelId = IdolUtil
                    .getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "channelId ==" + channelId);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "imei ==" + imei);
            Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "mac ==" + mac);
            final QuanziGetHuatiMessageBannedUserWordStateRequest request = new QuanziGetHuatiMessageBannedUserWordStateRequest.Builder(
                    channelId, imei, mac, qzid).create();

            restHttpUtil
                    .request(
                            request,
                            new ResponseListener<QuanziGetHuatiMessageBannedUserWordStateResponse>() {
                                @Override
                                public void onComplete(
                                        QuanziGetHuatiMessageBannedUserWordStateResponse response) {
                                    Logger.LOG("MainQuanziHuati",
                                            ">>>>>>++++++"
                                                    + "QuanziGetHuatiMessageBannedUserWordStateResponse response =="
                                                    + response);
                                    // Only an isBanned value equal to "false", ignoring case,
                                    // gives 170484. A null response, a null field, "true" or any
                                    // other text all give 170486.
                                    if (response != null
                                            && response.isBanned != null
                                            && response.isBanned
                                                    .equalsIgnoreCase("false")) {
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "QuanziGetHuatiMessageBannedUserWordStateResponse != null");
                                        Message msg = Message.obtain();
                                        msg.what = 170484;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", type);
                                        bundle.putString("userid", userid);
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    } else {
                                        Logger.LOG("MainQuanziHuati", ">>>>>>++++++" + "QuanziGetHuatiMessageBannedUserWordStateResponse == null");
                                        Message msg = Message.obtain();
                                        msg.what = 170486;
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("type", type);
                                        bundle.putString("userid", userid);
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    }
                                }

                                @Override
                                public void onRestException(RestException e) {
                                    // Same handling as the phone bind check: 10115 sends a bare
                                    // 17441 and returns early.
                                    if (e.getCode() == 10115) {
                                        Logger.LOG("MainQuanziHuati", ">>>>++++++" + "onRestException 用户没有登陆>>>>");
                                        handler.sendEmptyMessage(17441);
                                        return;
                                    } else {
                                        Message msg = Message.obtain();
                                        msg.what = 170488;
                                        Bundle bundle = new Bundle();
                                        // As in the phone bind check, tipText is present only on
                                        // the 170488 error message.
                                        bundle.putString("tipText", e.getDescription());
                                        bundle.putInt("type", type);
                                        bundle.putString("userid", userid);
                                        msg.setData(bundle);
                                        handler.sendMessage(msg);
                                    }
                                }
                            });
        }
    }

}
