package com.ixrivex.android.activity.main.quanzi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetAdminAuthorityRequest;
import com.ixrivex.android.apis.GetAdminAuthorityResponse;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * This page shows all replies to one comment in a circle topic and reacts to reply, load-more,
 * delete and finish broadcasts.
 */
public class MainQuanziHuatiReply extends BaseActivity {




    /**
     * 底部对话框评论EditText
     */
    private EditText commentEditText;

    private String commentid;
    /**
     * This stays fixed for the page and is used for loading more. commentid can change per tapped
     * reply.
     */
    private String commentidOriginal;
    private String qzid;
    private String recommentNickname;
    private String recommentUserid;
    private String recommentid;

    private int mode = 1001;

    private MainQuanziHuatiReplyAdapter mainQuanziHuatiReplyAdapter;


    /**
     *  键盘是否隐藏的标识
     */

    private boolean keyboardHide = true ;



    private Context context;
    private RestHttpUtil restHttpUtil ;


    private int superadmin;

    private MainQuanziHuatiReplyDeleteRecommentDialog mainQuanziHuatiReplyDeleteRecommentDialog;
    private MainQuanziHuatiReplycommentShieldDialog mainQuanziHuatiReplycommentShieldDialog;


    /**
     * This starts false, so every user gets the non-manager flow until it is set.
     */
    private boolean quanziManager = false;



    /**
     * 回复的评论对象的集合
     */
    private ArrayList<RecommentMessage> recommentMessageArrayList = new ArrayList<RecommentMessage>();

    /**
     * This holds every loaded reply and is the source the visible list is rebuilt from after a
     * delete.
     */
    private ArrayList<RecommentMessage> recommentMessageArrayListTemp = new ArrayList<RecommentMessage>();


    myHandler handler = new myHandler(this);




    /**
     * 回复评论Receiver 接收回复、加载更多、删除回复及关闭页面的广播
     */
    class MainQuanziHuatiReplyReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // These action strings have to match exactly what the senders broadcast, because
            // unmatched actions are ignored.
            if (intent.getAction().equals("quanzi_huati_detail_comment_reply_all")) {
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");

                Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
                if(quanziManager){
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====圈子管理员>>>>>>");
                    // mode moves from its initial 1001 to 1002 whenever a specific reply is
                    // targeted, in both the manager and non-manager branches.
                    mode = 1002;

                    // Bundle.getInt gives 0 when "type" is absent. Only the manager branch reads
                    // it, for the shield dialog.
                    int type = intent.getExtras().getInt("type");

                    commentid = intent.getExtras().getString("commentid");
                    recommentid = intent.getExtras().getString("recommentid");
                    recommentUserid = intent.getExtras().getString("recommentUserid");
                    recommentNickname = intent.getExtras().getString("recommentNickname");
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++commentid ==" + commentid);
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentid ==" + recommentid);
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentNickname ==" + recommentNickname);

                    // Whether the tapped reply belongs to the current user is decided only by a
                    // case-insensitive match of its nickname against the saved nickname. A match
                    // opens the delete dialog. Otherwise a manager gets the shield dialog and
                    // anyone else gets the reply box.
                    if(recommentNickname!=null&&recommentNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){
                        Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname !=null>>>>>>");

                        setTransparentBgVisibility(0);

                        mainQuanziHuatiReplyDeleteRecommentDialog.setQzid(qzid);
                        mainQuanziHuatiReplyDeleteRecommentDialog.setCommentid(commentid);
                        mainQuanziHuatiReplyDeleteRecommentDialog.setRecommentid(recommentid);
                        mainQuanziHuatiReplyDeleteRecommentDialog.show();

                    }else{
                        Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname ==null>>>>>>");


                        setTransparentBgVisibility(0);

                        mainQuanziHuatiReplycommentShieldDialog.setType(type);
                        mainQuanziHuatiReplycommentShieldDialog.setQzid(qzid);
                        mainQuanziHuatiReplycommentShieldDialog.setCommentid(commentid);
                        mainQuanziHuatiReplycommentShieldDialog.setRecommentid(recommentid);
                        mainQuanziHuatiReplycommentShieldDialog.setRecommentNickname(recommentNickname);
                        mainQuanziHuatiReplycommentShieldDialog.setBlackUserid(recommentUserid);
                        mainQuanziHuatiReplycommentShieldDialog.setSuperadmin(superadmin);


                        mainQuanziHuatiReplycommentShieldDialog.show();
                    }

                }else{

                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====非圈子管理员>>>>>>");
                    mode = 1002;

                    commentid = intent.getExtras().getString("commentid");
                    recommentid = intent.getExtras().getString("recommentid");
                    recommentUserid = intent.getExtras().getString("recommentUserid");
                    recommentNickname = intent.getExtras().getString("recommentNickname");

                    Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++commentid ==" + commentid);
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentid ==" + recommentid);
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>++++++recommentNickname ==" + recommentNickname);


                    if(recommentNickname!=null&&recommentNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){
                        Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname !=null>>>>>>");

                        setTransparentBgVisibility(0);

                        mainQuanziHuatiReplyDeleteRecommentDialog.setQzid(qzid);
                        mainQuanziHuatiReplyDeleteRecommentDialog.setCommentid(commentid);
                        mainQuanziHuatiReplyDeleteRecommentDialog.setRecommentid(recommentid);
                        mainQuanziHuatiReplyDeleteRecommentDialog.show();


                    }else{

                        Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentNickname ==null>>>>>>");



                        if (recommentNickname != null) {
                            Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname != null>>>>>");
                            commentEditText.setHint("回复 " + recommentNickname);
                            // Moves the cursor to the end of any text already typed, so switching
                            // the reply target keeps the draft.
                            commentEditText.setSelection(commentEditText.getText().toString().length());


                        } else {
                            Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname == null>>>>>");
                        }


                        // The input method is opened here only when the box already has focus and
                        // the keyboard is flagged hidden. Otherwise the box just requests focus.
                        if (!commentEditText.isFocused()) {
                            commentEditText.requestFocus();

                        } else {

                            if(keyboardHide){
                                openInputMethod();
                            }

                        }
                    }

                }

            } else if (intent.getAction().equals("quanzi_huati_detail_comment_reply_all_direct")) {
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_comment_reply_all_direct>>>>");

                // This local shadows the field, so a direct reply only changes the hint and focus.
                // It leaves mode and the stored reply target untouched.
                String recommentNickname = intent.getExtras().getString("recommentNickname");

                if (recommentNickname != null) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname != null>>>>>");
                    commentEditText.setHint("回复 " + recommentNickname);
                    commentEditText.setSelection(commentEditText.getText().toString().length());


                } else {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>======recommentNickname == null>>>>>");
                }


                if (!commentEditText.isFocused()) {
                    commentEditText.requestFocus();

                } else {

                    if(keyboardHide){
                        openInputMethod();
                    }

                }


            } else if (intent.getAction().equals("quanzi_huati_detail_load_more_comment_reply")) {
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_load_more_comment_reply>>>>");
                if (IdolUtil.checkNet(context)) {
                    // Paging uses commentidOriginal rather than commentid, because commentid is
                    // overwritten each time a specific reply is tapped.
                    startLoadMoreQuanziHuatiReplyListDataTask(qzid, commentidOriginal);
                }else{
                    // With no network, nothing is requested and only message 1087 is posted.
                    handler.sendEmptyMessage(1087);
                }

            } else if (intent.getAction().equals("quanzi_huati_detail_all_reply_recomment_delete")) {
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver quanzi_huati_detail_all_reply_recomment_delete>>>>");
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");

                // Locals here shadow the fields, so a delete broadcast never changes the stored
                // commentid, recommentid or qzid that a later reply uses.
                String commentid = intent.getExtras().getString("commentid");
                String recommentid = intent.getExtras().getString("recommentid");
                String qzid = intent.getExtras().getString("qzid");
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++commentid ==" + commentid);
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++recommentid ==" + recommentid);
                Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++qzid ==" + qzid);

                if (IdolUtil.checkNet(MainQuanziHuatiReply.this.context)) {

                    //先删除数据，再刷新适配器
                    for (int i = 0; i < recommentMessageArrayListTemp.size(); i++) {
                        RecommentMessage recommentMessageEntry = recommentMessageArrayListTemp.get(i);
                        if (recommentMessageEntry != null) {
                            if (recommentMessageEntry.get_id() != null) {
                                // Matching is by _id, ignoring case. Entries with a null _id are
                                // always kept.
                                if (recommentMessageEntry.get_id().equalsIgnoreCase(recommentid)) {
                                    recommentMessageArrayListTemp.remove(i);
                                }

                            }
                        }

                    }

                    // The visible list is cleared and refilled from the temp list instead of being
                    // replaced, so the adapter keeps holding the same list object.
                    if (recommentMessageArrayList == null || recommentMessageArrayList.size() == 0) {


                    } else {
                        recommentMessageArrayList.clear();
                    }

                    for (int j = 0; j < recommentMessageArrayListTemp.size(); j++) {
                        recommentMessageArrayList.add(recommentMessageArrayListTemp.get(j));
                    }
                    mainQuanziHuatiReplyAdapter.setRecommentMessageArrayList(recommentMessageArrayList);
                    mainQuanziHuatiReplyAdapter.notifyDataSetChanged();

                    // The server delete is started only after the local list has already dropped
                    // the reply. Without a network, neither the local removal nor the request
                    // happens.
                    startQuanziHuatiRecommentMessagedeleteDataTask(recommentid, qzid);

                }

            }else if(intent.getAction().equals("activity_finish")) {
                Logger.LOG("MainQuanziHuatiReply", ">>>>++++++MainQuanziHuatiReplyReceiver activity_finish>>>>");

                // Any sender can close this page by broadcasting activity_finish.
                MainQuanziHuatiReply.this.finish();

            }

        }
    }


    /**
     * Fetches admin authority for one circle off the main thread. The result reaches the UI only
     * through the handler: 148180 when admin is 1, and 148181 for any other value, a null response
     * or a request error.
     */
    class QuanziAuthorityTask extends Thread {
        private String qzid;

        public String getQzid() {
            return qzid;
        }

        public void setQzid(String qzid) {
            this.qzid = qzid;
        }

        public QuanziAuthorityTask(String qzid) {
            super();
            this.qzid = qzid;

        }

        @Override
        public void run() {
            super.run();

            // The application context is used because this runs on a worker thread that can
            // outlive the activity.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++mac ==" + mac);


            GetAdminAuthorityRequest  create = new GetAdminAuthorityRequest.Builder(channelId, imei, mac,qzid).create();
            restHttpUtil.request(create, new ResponseListener<GetAdminAuthorityResponse>() {
                @Override
                public void onComplete(GetAdminAuthorityResponse getAdminAuthorityResponse) {
                    if (getAdminAuthorityResponse != null) {
                        Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++GetAdminAuthorityResponse != null");
                        if (getAdminAuthorityResponse.admin == 1) {
                            Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++admin_authority_on>>>>>>");

                            handler.sendEmptyMessage(148180);
                        } else {
                            Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++admin_authority_off>>>>>>");
                            handler.sendEmptyMessage(148181);
                        }

                        // superadmin is written from the request callback and passed to the shield
                        // dialog later. It is set only for a non-null response and otherwise keeps
                        // its previous value, 0 at start.
                        superadmin = getAdminAuthorityResponse.superadmin;
                    } else {
                        Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++GetAdminAuthorityResponse == null");
                        handler.sendEmptyMessage(148181);
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("MainQuanziHuatiReply", ">>>>>>++++++onRestException error ==" + error.toString());
                    handler.sendEmptyMessage(148181);
                }
            });
        }
    }







}
