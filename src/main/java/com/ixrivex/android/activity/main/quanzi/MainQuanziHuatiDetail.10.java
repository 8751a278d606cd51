package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.CommentMessageDeleteRequest;
import com.ixrivex.android.apis.CommentMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageDeleteResponse;
import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageMasterDeleteResponse;
import com.ixrivex.android.apis.RecommentMessagecommitRequest;
import com.ixrivex.android.apis.RecommentMessagecommitResponse;
import com.ixrivex.android.apis.UserFeedCommentMessageDeleteRequest;
import com.ixrivex.android.apis.UserFeedCommentMessageDeleteResponse;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitRequest;
import com.ixrivex.android.apis.UserFeedRecommentMessagecommitResponse;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

public class MainQuanziHuatiDetail extends BaseActivity {
    private Context context;
    private String qzid;
    private String messageid;
    /**
     * 17001 is neither 170010 nor 17003, so every task takes its else branch unless from is
     * reassigned.
     */
    private int from = 17001;
    /**
     * Both ids start empty rather than null.
     */
    private String commentid = "";
    private String recommentid = "";
    private RestHttpUtil restHttpUtil;

    /**
     * Posts a reply to a comment (楼中楼).
     */
    class QuanziHuatiRecommentMessagecommitDataTask extends Thread {
        private String text;
        private String qzid;
        private String messageid;
        private String commentid;
        private String recommentid;
        /**
         * userFloor is never sent to the server. It only travels back to the handler in the
         * success message.
         */
        private int userFloor;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getRecommentid() {
            return recommentid;
        }

        public void setRecommentid(String recommentid) {
            this.recommentid = recommentid;
        }

        public int getUserFloor() {
            return userFloor;
        }

        public void setUserFloor(int userFloor) {
            this.userFloor = userFloor;
        }

        /**
         * These fields shadow the activity's qzid, messageid, commentid and recommentid. Inside
         * run() and its callbacks, those names mean this task's copies, and only the constructor
         * or setters change them.
         */
        public QuanziHuatiRecommentMessagecommitDataTask(String text, String qzid, String messageid, String commentid, String recommentid, int userFloor) {
            this.text = text;
            this.qzid = qzid;
            this.messageid = messageid;
            this.commentid = commentid;
            this.recommentid = recommentid;
            this.userFloor = userFloor;
        }

        @Override
        public void run() {
            super.run();

            // The channel id, IMEI and MAC are fetched again on each run and passed as the first
            // three builder arguments of every request.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);


            // The endpoint is chosen by reading the activity's own from field at the moment run()
            // executes, not when the task was built. With the default of 17001, neither value
            // matches, so replies go to the general endpoint unless from was changed first. If
            // from changes before the thread starts, the chosen endpoint changes with it.
            if (from == 170010 || from == 17003) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
                UserFeedRecommentMessagecommitRequest request = new UserFeedRecommentMessagecommitRequest.Builder(channelId, imei, mac,
                        text, qzid, messageid, commentid, recommentid).create();
                restHttpUtil.request(request, new ResponseListener<UserFeedRecommentMessagecommitResponse>() {

                    @Override
                    public void onComplete(UserFeedRecommentMessagecommitResponse response) {

                        // A non-null response alone counts as success, and no field of it is
                        // checked. A null response and a RestException both lead to 168178.
                        if (response != null) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessagecommitResponse != null");
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response _id ==" + response._id);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response messageid ==" + response.messageid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response public_time ==" + response.public_time);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response text ==" + response.text);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response userid ==" + response.userid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response author ==" + response.userinfo);

                            // This call is made before the message is posted, so it has returned
                            // by the time 168177 is queued.
                            initUpMainQuanziHuatiDetail_comment();

                            // Tell the handler which comment got the reply
                            Message msg = Message.obtain();
                            msg.what = 168177;
                            Bundle bundle = new Bundle();
                            // The handler has to read these same keys, "commentid" and
                            // "userFloor". Renaming one here without changing the reader drops the
                            // value.
                            bundle.putString("commentid", commentid);
                            bundle.putInt("userFloor", userFloor);
                            msg.setData(bundle);
                            handler.sendMessage(msg);

                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedRecommentMessagecommitResponse == null");
                            handler.sendEmptyMessage(168178);
                        }
                    }

                    @Override
                    public void onRestException(RestException error) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
                        handler.sendEmptyMessage(168178);
                    }
                });

            } else {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
                RecommentMessagecommitRequest request = new RecommentMessagecommitRequest.Builder(channelId, imei, mac,
                        text, qzid, messageid, commentid, recommentid, null).create();
                restHttpUtil.request(request, new ResponseListener<RecommentMessagecommitResponse>() {

                    @Override
                    public void onComplete(RecommentMessagecommitResponse response) {

                        if (response != null) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse != null");
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response _id ==" + response._id);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response messageid ==" + response.messageid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response public_time ==" + response.public_time);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response text ==" + response.text);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response userid ==" + response.userid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++ response author ==" + response.userinfo);

                            initUpMainQuanziHuatiDetail_comment();

                            // Tell the handler which comment got the reply
                            Message msg = Message.obtain();
                            msg.what = 168177;
                            Bundle bundle = new Bundle();
                            bundle.putString("commentid", commentid);
                            bundle.putInt("userFloor", userFloor);
                            msg.setData(bundle);
                            handler.sendMessage(msg);
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailRecommentMessagecommitResponse == null");
                            handler.sendEmptyMessage(168178);
                        }
                    }

                    @Override
                    public void onRestException(RestException error) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
                        handler.sendEmptyMessage(168178);
                    }
                });

            }
        }
    }

    /**
     * Deletes a comment (评论).
     */
    class QuanziHuaticommentMessagedeleteDataTask extends Thread {
        private String commentid;
        private String qzid;

        public String getCommentid() {
            return commentid;
        }

        public void setCommentid(String commentid) {
            this.commentid = commentid;
        }

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public QuanziHuaticommentMessagedeleteDataTask(String commentid, String qzid) {
            this.commentid = commentid;
            this.qzid = qzid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);

            // The same outer from test as in the reply task picks between the user-feed and
            // general delete endpoints, and it is read at run time too.
            if (from == 170010 || from == 17003) {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
                // The builder takes commentid before qzid. Both endpoints here use that same
                // order, plus a trailing null.
                UserFeedCommentMessageDeleteRequest request = new UserFeedCommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
                restHttpUtil.request(request, new ResponseListener<UserFeedCommentMessageDeleteResponse>() {

                    @Override
                    public void onComplete(UserFeedCommentMessageDeleteResponse response) {

                        // As with replies, any non-null response counts as success, with no status
                        // field checked. Null and RestException both send 178178.
                        if (response != null) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedCommentMessageDeleteResponse != null");

                            // This call completes before 178177 is queued.
                            initUpMainQuanziHuatiDetail_comment_del();
                            handler.sendEmptyMessage(178177);
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedCommentMessageDeleteResponse == null");
                            handler.sendEmptyMessage(178178);
                        }
                    }

                    @Override
                    public void onRestException(RestException error) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
                        handler.sendEmptyMessage(178178);
                    }
                });

            } else {
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");
                CommentMessageDeleteRequest request = new CommentMessageDeleteRequest.Builder(channelId, imei, mac, commentid, qzid, null).create();
                restHttpUtil.request(request, new ResponseListener<CommentMessageDeleteResponse>() {

                    @Override
                    public void onComplete(CommentMessageDeleteResponse response) {

                        if (response != null) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse != null");

                            initUpMainQuanziHuatiDetail_comment_del();
                            handler.sendEmptyMessage(178177);
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++IdolsocialDetailcommentMessageDeleteResponse == null");
                            handler.sendEmptyMessage(178178);
                        }
                    }

                    @Override
                    public void onRestException(RestException error) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
                        handler.sendEmptyMessage(178178);
                    }
                });

            }
        }
    }

    /**
     * Holds the parameters for loading a single topic (话题).
     */
    class QuanziHuatiMessagesingleTask extends Thread {
        private String qzid;
        private String messageid;
        private int from;
        private boolean refresh;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public int getFrom() {
            return from;
        }

        public void setFrom(int from) {
            this.from = from;
        }

        public boolean isRefresh() {
            return refresh;
        }

        public void setRefresh(boolean refresh) {
            this.refresh = refresh;
        }

        public QuanziHuatiMessagesingleTask(String qzid, String messageid, int from, boolean refresh) {
            this.qzid = qzid;
            this.messageid = messageid;
            this.from = from;
            this.refresh = refresh;
        }
    }

    /**
     * Deletes a topic (话题).
     */
    class QuanziHuatiDataDeleteTask extends Thread {
        private String qzid;
        private String messageid;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public QuanziHuatiDataDeleteTask(String qzid, String messageid) {
            this.qzid = qzid;
            this.messageid = messageid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);

            QuanziGetHuatiMessageDeleteRequest request = new QuanziGetHuatiMessageDeleteRequest.Builder(channelId, imei, mac, qzid, messageid, null).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageDeleteResponse>() {

                @Override
                public void onComplete(QuanziGetHuatiMessageDeleteResponse response) {

                    if (response != null) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageDeleteResponse != null");
                        // Success requires ok to equal "1", compared ignoring case. A null ok, an
                        // empty string or any other value all send 148174, the same code as a null
                        // response or a RestException.
                        if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok ==1>>>>>>");
                            // This call runs before 148171 is queued, so it has finished by the
                            // time the handler handles that message.
                            initMainQuanziHuati_del_huati();
                            handler.sendEmptyMessage(148171);
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok !=1>>>>>>");
                            handler.sendEmptyMessage(148174);
                        }
                    } else {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageDeleteResponse == null");
                        handler.sendEmptyMessage(148174);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
                    handler.sendEmptyMessage(148174);
                }
            });
        }
    }


    /**
     * Deletes a topic (话题) as the circle master.
     */
    class QuanziHuatiMasterDataDeleteTask extends Thread {
        private String qzid;
        private String messageid;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public QuanziHuatiMasterDataDeleteTask(String qzid, String messageid) {
            this.qzid = qzid;
            this.messageid = messageid;
        }

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);

            // Arguments are qzid then messageid plus a trailing null, the same order as the
            // ordinary delete request.
            QuanziGetHuatiMessageMasterDeleteRequest request = new QuanziGetHuatiMessageMasterDeleteRequest.Builder(channelId, imei, mac, qzid, messageid, null).create();
            restHttpUtil.request(request, new ResponseListener<QuanziGetHuatiMessageMasterDeleteResponse>() {

                @Override
                public void onComplete(QuanziGetHuatiMessageMasterDeleteResponse response) {

                    if (response != null) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageMasterDeleteResponse != null");
                        // This uses the same "1" test and the same 148171/148174 codes as the
                        // ordinary topic delete. Only the request type differs.
                        if (response != null && response.ok != null && response.ok.equalsIgnoreCase("1")) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok ==1>>>>>>");
                            initMainQuanziHuati_del_huati();
                            handler.sendEmptyMessage(148171);
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response.ok !=1>>>>>>");
                            handler.sendEmptyMessage(148174);
                        }
                    } else {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageMasterDeleteResponse == null");
                        handler.sendEmptyMessage(148174);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + error.toString());
                    handler.sendEmptyMessage(148174);
                }
            });
        }
    }

    /**
     * Every task reports through this one handler, never by touching views directly. The codes
     * come in success/failure pairs: 168177/168178 for replies, 178177/178178 for comment deletes,
     * and 148171/148174 for topic deletes. Both topic-delete tasks share a pair, so the handler
     * cannot tell which endpoint ran.
     */
    myHandler handler = new myHandler(this);
}
