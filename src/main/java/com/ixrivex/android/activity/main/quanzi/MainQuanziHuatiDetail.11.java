package com.ixrivex.android.activity.main.quanzi;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;

import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleRequest;
import com.ixrivex.android.apis.QuanziGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleRequest;
import com.ixrivex.android.apis.UserFeedGetHuatiMessageSingleResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

/*
 * Topic detail screen. Holds a worker thread that loads a single topic message
 * from the server and posts the result to the handler.
 */
public class MainQuanziHuatiDetail extends BaseActivity {

    private Context context;

    private String qzid;
    private String messageid;
    /**
     * This is the activity's own from. The request choice in run() depends on the task's from, not
     * this one.
     */
    private int from = 17001;
    private String starid;

    private RestHttpUtil restHttpUtil;

    /**
     * Holds the last topic loaded by the task, or null until a load succeeds. A failed load leaves
     * the previous value in place.
     */
    private QuanziHuatiMessage quanziHuatiMessage;

    private String collectionId;
    private int is_top = 0;
    private int is_essence = 0;
    /**
     * These are stored as text, "false" by default. Loads write only normalized values here, never
     * null or "null".
     */
    private String is_recommend = "false";
    private String is_banned = "false";

    /**
     * Every load result is posted here as a Message whose what code tells first load from refresh
     * and success from failure.
     */
    myHandler handler = new myHandler(this);

    /**
     * Worker thread that loads one topic message and reports the result to handler. Its own from,
     * qzid and messageid shadow the activity's fields with the same names, so run() reads the
     * task's copies, and they must be set before start(). refresh picks which pair of message
     * codes is sent: 148176 or 148179 for a first load, 1481760 or 1481790 for a refresh.
     */
    class QuanziHuatiMessagesingleTask extends Thread {
        private boolean refresh = false;
        private int from;
        private String qzid;
        private String messageid;

        @Override
        public void run() {
            super.run();
            // The device identifiers are read through the application context and sent with the
            // request. context must therefore be set before the task starts.
            String channelId = IdolUtil.getChanelId(MainQuanziHuatiDetail.this.context.getApplicationContext());
            String imei = IdolUtil.getIMEI(MainQuanziHuatiDetail.this.context.getApplicationContext());
            String mac = IdolUtil.getMac(MainQuanziHuatiDetail.this.context.getApplicationContext());
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++mac ==" + mac);

            // 170010: from main feed huati master, 17003: from quanzi reply all master
            if (this.from == 170010 ||
                    this.from == 17003) {

                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from == from_main_feed_huati_master || from == from_quanzi_reply_all_master>>>>>>");
                int isMaster = 1;
                String reqnum = "1";
                String commentfrom = "1";
                // The two branches differ only in the request and response types. Both ask for the
                // master post (isMaster 1) with reqnum and commentfrom set to "1", and both use
                // the task's qzid and messageid.
                UserFeedGetHuatiMessageSingleRequest userFeedGetHuatiMessageSingleRequest
                        = new UserFeedGetHuatiMessageSingleRequest.Builder(channelId, imei, mac, qzid, messageid,
                        isMaster, reqnum, commentfrom).create();
                restHttpUtil.request(userFeedGetHuatiMessageSingleRequest, new ResponseListener<UserFeedGetHuatiMessageSingleResponse>() {

                    @Override
                    public void onComplete(UserFeedGetHuatiMessageSingleResponse userFeedGetHuatiMessageSingleResponse) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response ==" + userFeedGetHuatiMessageSingleResponse);
                        if (userFeedGetHuatiMessageSingleResponse != null
                                && userFeedGetHuatiMessageSingleResponse.message_single != null) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetHuatiMessageSingleResponse != null");

                            String _id = userFeedGetHuatiMessageSingleResponse.message_single.get_id();
                            int comment_num = userFeedGetHuatiMessageSingleResponse.message_single.getComment_num();
                            ImgItemwithId[] images = userFeedGetHuatiMessageSingleResponse.message_single.getImages();
                            int istop = userFeedGetHuatiMessageSingleResponse.message_single.getIstop();
                            int isessence = userFeedGetHuatiMessageSingleResponse.message_single.getIsessence();
                            String isRecommend = userFeedGetHuatiMessageSingleResponse.message_single.getIsRecommend();
                            String isBanned = userFeedGetHuatiMessageSingleResponse.message_single.getIsBanned();
                            String public_time = userFeedGetHuatiMessageSingleResponse.message_single.getPublic_time();
                            // This local qzid shadows the task's qzid, so the copy below stores
                            // the qzid the server returned, not the one the request was made with.
                            String qzid = userFeedGetHuatiMessageSingleResponse.message_single.getQzid();
                            QuanziNew quanzi = userFeedGetHuatiMessageSingleResponse.message_single.getQuanzi();
                            String title = userFeedGetHuatiMessageSingleResponse.message_single.getTitle();
                            String text = userFeedGetHuatiMessageSingleResponse.message_single.getText();
                            int share_num = userFeedGetHuatiMessageSingleResponse.message_single.getShare_num();
                            int views = userFeedGetHuatiMessageSingleResponse.message_single.getViews();
                            String web_page = userFeedGetHuatiMessageSingleResponse.message_single.getWeb_page();
                            String html_text = userFeedGetHuatiMessageSingleResponse.message_single.getHtml_text();
                            String userid = userFeedGetHuatiMessageSingleResponse.message_single.getUserid();
                            UserInfo userInfo = userFeedGetHuatiMessageSingleResponse.message_single.getUserinfo();
                            String collection_id = userFeedGetHuatiMessageSingleResponse.message_single.getCollection_id();
                            String videoid = userFeedGetHuatiMessageSingleResponse.message_single.getVideoid();
                            StarPlanVideoDetailResponse starPlanVideoDetailResponse = userFeedGetHuatiMessageSingleResponse.message_single.getVideo();

                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++_id ==" + _id);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++comment_num ==" + comment_num);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++images ==" + images);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++istop ==" + istop);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++isessence ==" + isessence);

                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++isRecommend ==" + isRecommend);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++isBanned ==" + isBanned);

                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++public_time ==" + public_time);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++qzid ==" + qzid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++text ==" + text);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++share_num ==" + share_num);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++views ==" + views);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++web_page ==" + web_page);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++title ==" + title);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++userid ==" + userid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++author ==" + userInfo);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++collection_id ==" + collection_id);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++videoid ==" + videoid);
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++starPlanVideoDetailResponse ==" + starPlanVideoDetailResponse);

                            // The user-feed response is copied field by field into a new
                            // QuanziHuatiMessage. Any field not set here keeps its default in the
                            // object the screen holds. The other branch keeps the response object
                            // itself.
                            QuanziHuatiMessage quanziHuatiMessageItemData = new QuanziHuatiMessage();
                            quanziHuatiMessageItemData.set_id(_id);
                            quanziHuatiMessageItemData.setComment_num(comment_num);

                            quanziHuatiMessageItemData.setHtml_text(html_text);
                            quanziHuatiMessageItemData.setImages(images);
                            quanziHuatiMessageItemData.setIstop(istop);
                            quanziHuatiMessageItemData.setIsessence(isessence);

                            // A missing value and the literal text "null" both become "false". The
                            // comparison ignores case, so "NULL" is caught too. This keeps
                            // is_recommend and is_banned from ever holding null or "null", which
                            // matches their initial values.
                            if (isRecommend == null || (isRecommend != null && isRecommend.equalsIgnoreCase("null"))) {
                                isRecommend = "false";
                            }
                            quanziHuatiMessageItemData.setIsRecommend(isRecommend);

                            if (isBanned == null || (isBanned != null && isBanned.equalsIgnoreCase("null"))) {
                                isBanned = "false";
                            }
                            quanziHuatiMessageItemData.setIsBanned(isBanned);
                            quanziHuatiMessageItemData.setPublic_time(public_time);

                            quanziHuatiMessageItemData.setQuanzi(quanzi);
                            quanziHuatiMessageItemData.setQzid(qzid);
                            quanziHuatiMessageItemData.setShare_num(share_num);
                            quanziHuatiMessageItemData.setViews(views);
                            quanziHuatiMessageItemData.setWeb_page(web_page);

                            quanziHuatiMessageItemData.setText(text);
                            quanziHuatiMessageItemData.setTitle(title);

                            quanziHuatiMessageItemData.setUserid(userid);
                            quanziHuatiMessageItemData.setUserinfo(userInfo);
                            quanziHuatiMessageItemData.setCollection_id(collection_id);
                            quanziHuatiMessageItemData.setVideoid(videoid);
                            quanziHuatiMessageItemData.setVideo(starPlanVideoDetailResponse);

                            // The activity's fields are written before the message is sent below,
                            // so the handler sees the new collectionId, flags and starid when it
                            // handles the message.
                            MainQuanziHuatiDetail.this.quanziHuatiMessage = quanziHuatiMessageItemData;
                            if (MainQuanziHuatiDetail.this.quanziHuatiMessage != null) {
                                collectionId = MainQuanziHuatiDetail.this.quanziHuatiMessage.getCollection_id();
                                is_top = quanziHuatiMessage.getIstop();
                                is_essence = quanziHuatiMessage.getIsessence();
                                is_recommend = quanziHuatiMessage.getIsRecommend();
                                is_banned = quanziHuatiMessage.getIsBanned();
                                if (quanziHuatiMessage.getQuanzi() != null) {
                                    // Concatenating with "" gives the string form of getStarid().
                                    // When the topic has no quanzi, starid keeps its earlier
                                    // value.
                                    starid = "" + quanziHuatiMessage.getQuanzi().getStarid();
                                }
                            }

                            //下载话题成功失败后的接下来操作
                            if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
                                // 148176 reports a successful first load and 1481760 a successful
                                // refresh. Both carry the task's from in the bundle, so the
                                // handler can tell which entry point started the load.
                                Message message = Message.obtain();
                                message.what = 148176;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                Message message = Message.obtain();
                                message.what = 1481760;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else {
                            // A response without message_single counts as a failure. It sends the
                            // same codes as a request error, 148179 or 1481790 on refresh. The
                            // activity's fields keep their previous values.
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++UserFeedGetHuatiMessageSingleResponse == null");
                            //下载话题成功失败后的接下来操作
                            if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
                                Message message = Message.obtain();
                                message.what = 148179;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                Message message = Message.obtain();
                                message.what = 1481790;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        // A request error changes none of the activity's state. Only the failure
                        // message goes to the handler, carrying the task's from.
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
                        //下载话题成功失败后的接下来操作
                        if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
                            Message message = Message.obtain();
                            message.what = 148179;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = 1481790;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    }
                });
            } else {
                // Any from value other than 170010 or 17003 takes the circle request instead of
                // the user-feed one.
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_main_feed_huati_master>>>>>>");
                Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++from != from_quanzi_reply_all_master>>>>>>");

                int isMaster = 1;
                String reqnum = "1";
                String commentfrom = "1";
                QuanziGetHuatiMessageSingleRequest quanziGetHuatiMessageSingleRequest
                        = new QuanziGetHuatiMessageSingleRequest.Builder(channelId, imei, mac, qzid, messageid,
                        isMaster, reqnum, commentfrom).create();
                // Same message codes as the user-feed branch, so the handler does not need to know
                // which request ran.
                restHttpUtil.request(quanziGetHuatiMessageSingleRequest, new ResponseListener<QuanziGetHuatiMessageSingleResponse>() {
                    @Override
                    public void onComplete(QuanziGetHuatiMessageSingleResponse quanziGetHuatiMessageSingleResponse) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++response ==" + quanziGetHuatiMessageSingleResponse);
                        if (quanziGetHuatiMessageSingleResponse != null && quanziGetHuatiMessageSingleResponse.message_single != null) {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziHuatiMessage != null");
                            // The response object itself is stored here, so the "null"
                            // normalization below changes that same object.
                            MainQuanziHuatiDetail.this.quanziHuatiMessage = quanziGetHuatiMessageSingleResponse.message_single;
                            if (MainQuanziHuatiDetail.this.quanziHuatiMessage != null) {

                                // Same rule as the user-feed branch: null or "null", in any case,
                                // becomes "false" before the value is copied into is_recommend.
                                if (quanziHuatiMessage.getIsRecommend() == null || (quanziHuatiMessage.getIsRecommend() != null && quanziHuatiMessage.getIsRecommend().equalsIgnoreCase("null"))) {
                                    quanziHuatiMessage.setIsRecommend("false");
                                }

                                if (quanziHuatiMessage.getIsBanned() == null || (quanziHuatiMessage.getIsBanned() != null && quanziHuatiMessage.getIsBanned().equalsIgnoreCase("null"))) {
                                    quanziHuatiMessage.setIsBanned("false");
                                }

                                collectionId = MainQuanziHuatiDetail.this.quanziHuatiMessage.getCollection_id();
                                is_top = quanziHuatiMessage.getIstop();
                                is_essence = quanziHuatiMessage.getIsessence();
                                is_recommend = quanziHuatiMessage.getIsRecommend();
                                is_banned = quanziHuatiMessage.getIsBanned();
                                if (quanziHuatiMessage.getQuanzi() != null) {
                                    starid = "" + quanziHuatiMessage.getQuanzi().getStarid();
                                }

                            }

                            //下载话题成功失败后的接下来操作
                            if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
                                Message message = Message.obtain();
                                message.what = 148176;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                Message message = Message.obtain();
                                message.what = 1481760;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        } else {
                            Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++QuanziGetHuatiMessageSingleResponse == null");
                            //下载话题成功失败后的接下来操作
                            if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
                                Message message = Message.obtain();
                                message.what = 148179;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            } else {
                                Message message = Message.obtain();
                                message.what = 1481790;
                                Bundle bundle = new Bundle();
                                bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                                message.setData(bundle);
                                handler.sendMessage(message);
                            }
                        }
                    }

                    @Override
                    public void onRestException(RestException e) {
                        Logger.LOG("MainQuanziHuatiDetail", ">>>>>>++++++onRestException error ==" + e.toString());
                        //下载话题成功失败后的接下来操作
                        if (!((QuanziHuatiMessagesingleTask.this).refresh)) {
                            Message message = Message.obtain();
                            message.what = 148179;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        } else {
                            Message message = Message.obtain();
                            message.what = 1481790;
                            Bundle bundle = new Bundle();
                            bundle.putInt("from", (QuanziHuatiMessagesingleTask.this).from);
                            message.setData(bundle);
                            handler.sendMessage(message);
                        }
                    }
                });

            }
        }
    }
}
