package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.RecommentListResponse;
import com.ixrivex.android.apis.bean.HorizontalPhoto;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.apis.bean.RecommentMessage;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.gallery.PhotoModel;
import com.ixrivex.android.imageloader.core.ImageManager;
import com.ixrivex.android.imageloader.core.model.ImageWrapper;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity for one subscribe detail and its comments. Its receiver handles the broadcasts for
 * reply, report, publish result, delete, photo selection and finish. Before each change,
 * idolsubscribeArrayListTemp is refilled from idolsubscribeArrayList. The refill copies element
 * references, not objects, so set_id or setStatus on an item in the temp list also changes the
 * same item in idolsubscribeArrayList. Removing an item from the temp list leaves
 * idolsubscribeArrayList as it was.
 */
public class MainFragmentMainsubscribeDetail extends BaseActivity{

    /**
     * Comment count, lowered by one for each local comment delete and never below 0.
     */
    private int allcount;
    private Context context;
    private EditText commentEditText;
    private MainFragmentMainsubscribeDetailShieldReplyDialog mainQuanziHuatiDetailShieldReplyDialog;//举报、屏蔽回复
    private MainFragmentMainsubscribeDetailShieldRecommentDialog mainQuanziHuatiDetailShieldRecommentDialog;//屏蔽回复
    private MainFragmentMainsubscribeDetailReplyDialog mainQuanziHuatiDetailReplyDialog;//回复
    private MainFragmentMainsubscribeDetailDeleteRecommentDialog mainQuanziHuatiDetailDeleteRecommentDialog;//删除回复
    private MainFragmentMainsubscribeDetailDeletecommentReportDialog mainQuanziHuatiDetailDeletecommentReportDialog;//删除、举报评论
    private String subscribeDetailId;
    /**
     * Read when a reply starts: if true and the comment field already has focus, the input method
     * is opened.
     */
    private boolean keyboardHide = true;
    /**
     * Decides whether reply and reply-to-reply taps open the manager shield dialogs or the plain
     * user dialogs.
     */
    private boolean quanziManager = false;

    /**
     * These fields are set only by the quanzi_huati_detail_comment_reply branch and keep the
     * target of the next reply. The other receiver branches declare locals with the same names,
     * which shadow these fields and leave them unchanged.
     */
    private String commentid = "";
    private String recommentid = "";

    private ImageManager imageManager;
    private ArrayList<HorizontalPhoto> publishPhotoItemArrayListTemp = new ArrayList<HorizontalPhoto>();
    private ImageView sendcommentImageView;
    private LinearLayout addPhotoLinearLayout;

    private int publishMode = 18011;//18011默认 , 18013回复他人回复
    private String recommentNickname;
    private int recommentuserFloor;
    /**
     * Lowered by one after each failed publish, never below 0.
     */
    private int maxUserFloor = 0;
    /**
     * Locally created comments waiting for a publish result. An entry is removed when a finish or
     * fail broadcast with its comment id arrives.
     */
    private ArrayList<IdolsubscribeDetail> quanziHuatiMessagecommentFakeArrayList = new ArrayList<IdolsubscribeDetail>();
    private ArrayList<IdolsubscribeDetail> idolsubscribeArrayList =  new ArrayList<IdolsubscribeDetail>();
    private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp =  new ArrayList<IdolsubscribeDetail>();
    myHandler handler = new myHandler(this);

    /**
     * Every branch calls equals on intent.getAction(), so each intent this receiver gets must have
     * an action set.
     */
    class MainReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent)
        {
            if(intent.getAction().equals("user_quanzi_huati_detail_comment_reply")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply>>>>");
                Bundle bundle = intent.getExtras();
                if(bundle!=null){
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String commentid = bundle.getString("commentid");
                    String recommentid = bundle.getString("recommentid");
                    String userId = bundle.getString("userId");
                    String userNickname = bundle.getString("userNickname");
                    int recommentuserFloor = bundle.getInt("recommentuserFloor");
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid =="+ commentid);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentid =="+ recommentid);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userId =="+ userId);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userNickname =="+ userNickname);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentuserFloor =="+ recommentuserFloor);

                    // Replying to a comment posted under the current user's own nickname only
                    // shows a toast. The check ignores case, and a null nickname goes to the
                    // dialog path.
                    if(userNickname!=null&&userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){
                        UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_recomment_not_current_user));

                    }else{
                        // Circle managers get the shield/report reply dialog, with userId also set
                        // as the user to block and superadmin set to 0. Other users get the plain
                        // reply dialog. Both dialogs are given type "2".
                        if(quanziManager){
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
                            // The transparent background is shown before every dialog opened from
                            // this receiver.
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailShieldReplyDialog.setUserid(userId);
                            mainQuanziHuatiDetailShieldReplyDialog.setType("2");
                            mainQuanziHuatiDetailShieldReplyDialog.setCommentid(commentid);
                            mainQuanziHuatiDetailShieldReplyDialog.setRecommentid(recommentid);
                            mainQuanziHuatiDetailShieldReplyDialog.setNickName(userNickname);
                            mainQuanziHuatiDetailShieldReplyDialog.setRecommentuserFloor(recommentuserFloor);
                            mainQuanziHuatiDetailShieldReplyDialog.setBlackUserid(userId);
                            mainQuanziHuatiDetailShieldReplyDialog.setSuperadmin(0);
                            mainQuanziHuatiDetailShieldReplyDialog.show();
                        }else{
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailReplyDialog.setUserid(userId);
                            mainQuanziHuatiDetailReplyDialog.setType("2");
                            mainQuanziHuatiDetailReplyDialog.setCommentid(commentid);
                            mainQuanziHuatiDetailReplyDialog.setRecommentid(recommentid);
                            mainQuanziHuatiDetailReplyDialog.setNickName(userNickname);
                            mainQuanziHuatiDetailReplyDialog.setRecommentuserFloor(recommentuserFloor);
                            mainQuanziHuatiDetailReplyDialog.show();
                        }
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            }
            else if(intent.getAction().equals("user_quanzi_huati_detail_comment_reply_direct")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainQuanziHuatiReceiver user_quanzi_huati_detail_comment_reply_direct>>>>");
                Bundle bundle = intent.getExtras();
                if(bundle!=null){
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    String commentid = bundle.getString("commentid");
                    String recommentid = bundle.getString("recommentid");
                    String userNickname = bundle.getString("userNickname");
                    String userId = bundle.getString("userId");
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid =="+ commentid);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentid =="+ recommentid);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userNickname =="+ userNickname);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userId =="+ userId);

                    // The user's own reply opens the delete dialog. For someone else's reply, a
                    // manager gets the shield dialog and any other user goes straight to reply
                    // mode.
                    if(userNickname!=null&&userNickname.equalsIgnoreCase(UserParamSharedPreference.getInstance().getNickName(context))){
                        setTransparentBgVisibility(View.VISIBLE);
                        mainQuanziHuatiDetailDeleteRecommentDialog.setCommentid(commentid);
                        mainQuanziHuatiDetailDeleteRecommentDialog.setRecommentid(recommentid);
                        mainQuanziHuatiDetailDeleteRecommentDialog.show();
                    }else{
                        if(quanziManager){
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 圈子管理员>>>>>>");
                            setTransparentBgVisibility(View.VISIBLE);
                            mainQuanziHuatiDetailShieldRecommentDialog.setCommentid(commentid);
                            mainQuanziHuatiDetailShieldRecommentDialog.setRecommentid(recommentid);
                            mainQuanziHuatiDetailShieldRecommentDialog.setUserNickname(userNickname);
                            mainQuanziHuatiDetailShieldRecommentDialog.setBlackUserid(userId);
                            mainQuanziHuatiDetailShieldRecommentDialog.setSuperadmin(0);
                            mainQuanziHuatiDetailShieldRecommentDialog.show();
                        }else{
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziManager 非圈子管理员>>>>>>");
                            // A non-manager replying to someone else's reply is turned into a
                            // quanzi_huati_detail_comment_reply broadcast, handled by the branch
                            // further down. recommentuserFloor is not put in the bundle, so that
                            // branch reads 0 from getInt.
                            Intent moreintent = new Intent();
                            moreintent.setAction("quanzi_huati_detail_comment_reply");
                            Bundle bundleTemp = new Bundle();
                            bundleTemp.putString("commentid", commentid);
                            bundleTemp.putString("recommentid", recommentid);
                            bundleTemp.putString("recommentNickname", userNickname);
                            moreintent.putExtras(bundleTemp);
                            context.sendBroadcast(moreintent);
                        }
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            }
            else if(intent.getAction().equals("user_quanzi_huati_detail_comment_report")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainQuanziHuatiReceiver  user_quanzi_huati_detail_comment_report>>>>");
                Bundle bundle = intent.getExtras();
                if(bundle!=null){
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra !=null>>>>>>");
                    // The report broadcast carries the comment id under the key "contentid", not
                    // "commentid".
                    String commentid = bundle.getString("contentid");
                    String userId = bundle.getString("userId");
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++contentid =="+ commentid);
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++userId =="+ userId);
                    setTransparentBgVisibility(View.VISIBLE);
                    mainQuanziHuatiDetailDeletecommentReportDialog.setUserid(userId);
                    mainQuanziHuatiDetailDeletecommentReportDialog.setType("2");
                    mainQuanziHuatiDetailDeletecommentReportDialog.setCommentid(commentid);
                    mainQuanziHuatiDetailDeletecommentReportDialog.show();
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++bundleExtra ==null>>>>>>");
                }
            }
            else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_finish")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据完成>>>>");
                // Any publish result, success or failure, sets the mode back to the default 18011.
                publishMode = 18011;
                Bundle bundle = intent.getExtras();
                String messageid = bundle.getString("messageid");
                String commentid = bundle.getString("commentid");
                String real_commentid = bundle.getString("real_commentid");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid =="+ messageid);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid =="+ commentid);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++real_commentid =="+ real_commentid);
                // Refills the temp list from the current list so this update starts from it.
                if(idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()!=0){
                    idolsubscribeArrayListTemp.clear();
                }
                if(idolsubscribeArrayList!=null&&idolsubscribeArrayList.size()>0){
                    for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
                        idolsubscribeArrayListTemp.add(idolsubscribeArrayList.get(i));
                    }
                }
                if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size !=null>>>>>>");
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size =="+ idolsubscribeArrayListTemp.size());
                    for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                        IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail =="+ idolsubscribeDetail);
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==null>>>>>>");
                }


                // The string "null" counts as a missing id. Only a result for this detail
                // (messageid equal to subscribeDetailId, ignoring case) changes any list.
                if (messageid!=null&&!messageid.equalsIgnoreCase("")&&!messageid.equalsIgnoreCase("null")) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid != null>>>>>>");
                    if(messageid.equalsIgnoreCase(subscribeDetailId)){
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++当前圈子话题>>>>>>");
                        // Drops the locally created entry whose comment id matches the published
                        // one, comparing ids without case.
                        for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetailFakeTemp = quanziHuatiMessagecommentFakeArrayList.get(i);
                            QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = idolsubscribeDetailFakeTemp.getComment();
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment =="+ quanziHuatiMessagecommentFake);
                            if (quanziHuatiMessagecommentFake!=null&&quanziHuatiMessagecommentFake.get_id() !=null&&quanziHuatiMessagecommentFake.get_id().equalsIgnoreCase(commentid)) {
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++>>>>>>删除假数据 - quanziHuatiMessagecomment =="+ quanziHuatiMessagecommentFake);
                                quanziHuatiMessagecommentFakeArrayList.remove(i);
                            }
                        }
                        if (quanziHuatiMessagecommentFakeArrayList!=null&&quanziHuatiMessagecommentFakeArrayList.size()>0) {
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====quanziHuatiMessagecommentFakeArrayList.size !=null>>>>>>");
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====quanziHuatiMessagecommentFakeArrayList.size =="+ quanziHuatiMessagecommentFakeArrayList.size());
                            for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                                IdolsubscribeDetail idolsubscribeDetail = quanziHuatiMessagecommentFakeArrayList.get(i);
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail =="+ idolsubscribeDetail);
                            }
                        }else{
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====quanziHuatiMessagecommentFakeArrayList.size ==null>>>>>>");
                        }
                        // Swaps the temporary comment id for real_commentid and sets status 10074,
                        // which the log line calls publish done. The object is shared with
                        // idolsubscribeArrayList, so the new id and status show there too. Only
                        // items of type 6 with a non-null comment and id are checked, and the id
                        // match ignores case.
                        for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                            if(idolsubscribeDetail!=null&&idolsubscribeDetail.getItemsubscribeType()==6){
                                QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
                                if (quanziHuatiMessagecomment!=null&&quanziHuatiMessagecomment.get_id() !=null&&quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment =="+ quanziHuatiMessagecomment);
                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_done ==");
                                    quanziHuatiMessagecomment.set_id(real_commentid);
                                    quanziHuatiMessagecomment.setStatus(10074);
                                }
                            }
                        }
                        if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size !=null>>>>>>");
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size =="+ idolsubscribeArrayListTemp.size());
                            for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                                IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeDetail =="+ idolsubscribeDetail);
                            }
                        }else{
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size ==null>>>>>>");
                        }
                        // Message 144841 is sent only after a result for this detail.
                        handler.sendEmptyMessage(144841);
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid == null>>>>>>");
                }
            }

            else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_param")){
                Bundle bundle = intent.getExtras();
                String param = bundle.getString("param");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++param =="+ param);
            }
            else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_result")){
            }
            else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail_debug_error")){
                Bundle bundle = intent.getExtras();
                String error = bundle.getString("error");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error =="+ error);
            }
            else if(intent.getAction().equals("upload_quanzi_huati_detail_comment_fail")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 提交圈子话题评论数据失败>>>>");
                publishMode = 18011;
                // Takes back one floor after a failed publish, with 0 as the lowest value.
                // Example: 3 becomes 2, 1 becomes 0, and 0 stays 0.
                if (maxUserFloor-1>0) {
                    maxUserFloor = maxUserFloor -1;
                }else{
                    maxUserFloor = 0;
                }
                UIHelper.ToastMessage(context, context.getResources().getString(R.string.quanzi_huati_publish_comment_fail));
                Bundle bundle = intent.getExtras();
                int error_code = bundle.getInt("error_code");
                String error_description = bundle.getString("error_description");
                String messageid = bundle.getString("messageid");
                String commentid = bundle.getString("commentid");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_code =="+ error_code);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_description =="+ error_description);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid =="+ messageid);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid =="+ commentid);
                // The server's error_description is shown only when error_code is above 0 and the
                // text is neither empty nor "null". The generic failure toast above is always
                // shown, so the user can see two toasts.
                if (error_code>0) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_code =="+ error_code);
                    if (error_description!=null&&!error_description.equalsIgnoreCase("")&&!error_description.equalsIgnoreCase("null")) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_description !=null>>>>>>");
                        UIHelper.ToastMessage(context, error_description);
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_description ==null>>>>>>");
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++error_code == 0>>>>>>");
                }

                if (messageid!=null&&!messageid.equalsIgnoreCase("")&&!messageid.equalsIgnoreCase("null")) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid != null>>>>>>");
                    if(messageid.equalsIgnoreCase(subscribeDetailId)){
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++当前圈子话题>>>>>>");
                        for (int i = 0; i < quanziHuatiMessagecommentFakeArrayList.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetailFakeTemp = quanziHuatiMessagecommentFakeArrayList.get(i);
                            QuanziHuatiMessagecomment quanziHuatiMessagecommentFake = idolsubscribeDetailFakeTemp.getComment();
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除假数据 - quanziHuatiMessagecomment =="+ quanziHuatiMessagecommentFake);
                            if (quanziHuatiMessagecommentFake!=null&&quanziHuatiMessagecommentFake.get_id() !=null&&quanziHuatiMessagecommentFake.get_id().equalsIgnoreCase(commentid)) {
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++删除假数据>>>>>> - quanziHuatiMessagecomment =="+ quanziHuatiMessagecommentFake);
                                quanziHuatiMessagecommentFakeArrayList.remove(i);
                            }
                        }
                        // Marks the matching comment 10078, which the log line calls publish fail.
                        // It keeps the temporary id, so a later finish or delete broadcast can
                        // still find it by commentid. This branch does not refill
                        // idolsubscribeArrayListTemp first, so it works on the temp list as the
                        // last branch left it.
                        for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
                            if (quanziHuatiMessagecomment!=null&&quanziHuatiMessagecomment.get_id() !=null&&quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态 - quanziHuatiMessagecomment =="+ quanziHuatiMessagecomment);
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++设置假数据提交状态>>>>>> - status_publish_fail ==");
                                quanziHuatiMessagecomment.setStatus(10078);
                            }
                        }
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++非当前圈子话题>>>>>>");
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid == null>>>>>>");
                }
            }
            else if(intent.getAction().equals("quanzi_huati_detail_comment_delete")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论数据>>>>");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_删除某人评论>>>>>>");
                Bundle bundle = intent.getExtras();
                String commentid  = bundle.getString("commentid");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid =="+ commentid);
                if(idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()!=0){
                    idolsubscribeArrayListTemp.clear();
                }
                if(idolsubscribeArrayList!=null&&idolsubscribeArrayList.size()>0){
                    for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
                        idolsubscribeArrayListTemp.add(idolsubscribeArrayList.get(i));
                    }
                }

                if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size !=null>>>>>>");
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size =="+ idolsubscribeArrayListTemp.size());
                    for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                        IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail =="+ idolsubscribeDetail);
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==null>>>>>>");
                }

                // Without network nothing is removed locally and no server delete is started, so
                // the list stays as it was.
                if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
                    for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                        IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                        if(idolsubscribeDetail!=null&&idolsubscribeDetail.getItemsubscribeType()==6){
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziHuatiMessagecomment =="+ quanziHuatiMessagecomment);
                            if(quanziHuatiMessagecomment!=null&&quanziHuatiMessagecomment.get_id() !=null&&quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)){
                                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_删除某人评论 commentid==>>>>>>" + commentid);
                                idolsubscribeArrayListTemp.remove(i);
                                // allcount never goes below 0. Example: 1 becomes 0, and 0 stays
                                // 0.
                                allcount = allcount -1<0?0:allcount -1;
                            }
                        }
                    }

                    if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size !=null>>>>>>");
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size =="+ idolsubscribeArrayListTemp.size());
                        for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeDetail =="+ idolsubscribeDetail);
                        }
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size ==null>>>>>>");
                    }

                    // Picks the handler message by whether any type-6 item is left: 144841 if at
                    // least one remains, 144847 if none do.
                    boolean containidolsubscribeDetailcomment = false;
                    if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                        for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                            if (idolsubscribeDetail!=null&&idolsubscribeDetail.getItemsubscribeType()==6) {
                                containidolsubscribeDetailcomment = true;
                            }
                        }
                    }

                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment =="+ containidolsubscribeDetailcomment);
                    if (containidolsubscribeDetailcomment) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment>>>>>>");
                        handler.sendEmptyMessage(144841);
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++!containidolsubscribeDetailcomment>>>>>>");
                        handler.sendEmptyMessage(144847);
                    }

                    // fake_ comments exist only locally, so there is nothing to delete on the server
                    if (commentid==null||commentid.startsWith("fake_")) {

                    }else{
                        startQuanziHuaticommentMessagedeleteDataTask(commentid);
                    }
                }
            }
            else if(intent.getAction().equals("quanzi_huati_detail_recomment_delete")){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 删除圈子话题评论回复数据>>>>");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_删除某人评论回复>>>>>>");
                Bundle bundle = intent.getExtras();
                String commentid  = bundle.getString("commentid");
                String recommentid  = bundle.getString("recommentid");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++commentid =="+ commentid);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++recommentid =="+ recommentid);
                if(idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()!=0){
                    idolsubscribeArrayListTemp.clear();
                }
                if(idolsubscribeArrayList!=null&&idolsubscribeArrayList.size()>0){
                    for (int i = 0; i < idolsubscribeArrayList.size(); i++) {
                        idolsubscribeArrayListTemp.add(idolsubscribeArrayList.get(i));
                    }
                }
                if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size !=null>>>>>>");
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size =="+ idolsubscribeArrayListTemp.size());
                    for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                        IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeDetail =="+ idolsubscribeDetail);
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size ==null>>>>>>");
                }
                if (IdolUtil.checkNet(MainFragmentMainsubscribeDetail.this.context)) {
                    for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                        IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                        if(idolsubscribeDetail!=null&&idolsubscribeDetail.getItemsubscribeType()==6){
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
                            if (quanziHuatiMessagecomment!=null&&quanziHuatiMessagecomment.get_id() !=null&&quanziHuatiMessagecomment.get_id().equalsIgnoreCase(commentid)) {
                                RecommentListResponse recomment_list = quanziHuatiMessagecomment.getRecomment_list();
                                // A comment with a null or empty reply list is left as it is.
                                if(recomment_list!=null&&recomment_list.list!=null&&recomment_list.list.length>0){
                                    List<RecommentMessage> recommentMessageList = new ArrayList<RecommentMessage>();
                                    for (int j = 0; j < recomment_list.list.length; j++) {
                                        String _id = recomment_list.list[j].get_id();
                                        // Any reply whose _id is null is dropped along with the
                                        // one being deleted, because only non-null, non-matching
                                        // ids are kept.
                                        if (_id!=null&&!_id.equalsIgnoreCase(recommentid)) {
                                            recommentMessageList.add(recomment_list.list[j]);
                                        }
                                    }
                                    RecommentMessage[] recommentMessageArray = null;
                                    recommentMessageArray = recommentMessageList.toArray(new RecommentMessage[recommentMessageList.size()]);
                                    recomment_list.list = recommentMessageArray;
                                    // allcount becomes the number of replies left in the local
                                    // array, not the earlier server total. Example: the server
                                    // reported 10, 3 were loaded, and 1 is deleted; allcount
                                    // becomes 2.
                                    recomment_list.allcount = recommentMessageList.size();
                                }
                            }
                        }
                    }
                    if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size !=null>>>>>>");
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====idolsubscribeArrayListTemp.size =="+ idolsubscribeArrayListTemp.size());
                        for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeDetail =="+ idolsubscribeDetail);
                        }
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>++++++++++++=====idolsubscribeArrayListTemp.size ==null>>>>>>");
                    }
                    boolean containidolsubscribeDetailcomment = false;
                    if (idolsubscribeArrayListTemp!=null&&idolsubscribeArrayListTemp.size()>0) {
                        for (int i = 0; i < idolsubscribeArrayListTemp.size(); i++) {
                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(i);
                            if (idolsubscribeDetail!=null&&idolsubscribeDetail.getItemsubscribeType()==6) {
                                containidolsubscribeDetailcomment = true;
                            }
                        }
                    }
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment =="+ containidolsubscribeDetailcomment);
                    if (containidolsubscribeDetailcomment) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++containidolsubscribeDetailcomment>>>>>>");
                        handler.sendEmptyMessage(144841);
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++!containidolsubscribeDetailcomment>>>>>>");
                        handler.sendEmptyMessage(144847);
                    }

                    startQuanziHuatiRecommentMessagedeleteDataTask(recommentid);
                }
            }
            else if(intent.getAction().equals("quanzi_huati_detail_comment_reply")) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 回复圈子话题评论数据>>>>");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>>=====圈子话题_回复某人评论>>>>>>");
                publishMode = 18013;
                Bundle bundle = intent.getExtras();
                commentid = bundle.getString("commentid");
                recommentid = bundle.getString("recommentid");
                recommentNickname = bundle.getString("recommentNickname");
                recommentuserFloor = bundle.getInt("recommentuserFloor");
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++commentid ==" + commentid);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++recommentid ==" + recommentid);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++recommentNickname ==" + recommentNickname);
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>++++++recommentuserFloor ==" + recommentuserFloor);
                if (recommentNickname!=null) {
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>======recommentNickname != null>>>>>");
                    // The hint names the user being replied to, and the cursor moves to the end of
                    // any text already typed.
                    commentEditText.setHint("回复 "+recommentNickname+"");
                    commentEditText.setSelection(commentEditText.getText().toString().length());
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>======recommentNickname == null>>>>>");
                }
                // Focus is requested first. The input method is opened only when the field already
                // has focus and keyboardHide is true.
                if(!commentEditText.isFocused()){
                    commentEditText.requestFocus();
                }else{
                    if(keyboardHide){//KEYBOARD_HIDE
                        openInputMethod();
                    }
                }
                // Adding photos is hidden while in reply mode.
                addPhotoLinearLayout.setVisibility(View.GONE);
            }
            else if (intent.getAction().equalsIgnoreCase("selecte_photo_finish")) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 选择图片完成>>>>");
                Bundle bundle = intent.getExtras();
                // Each picked photo is appended as item type 1 with its original path; duplicates
                // are not filtered. If the list is null, only the send icon is updated.
                ArrayList<PhotoModel> photosChecked = bundle.getParcelableArrayList("photosChecked");
                if(photosChecked !=null){
                    for (PhotoModel photoModel : photosChecked) {
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++图片选择完毕：" + photoModel.getOriginalPath());
                        HorizontalPhoto photo = new HorizontalPhoto();
                        photo.setItemType(1);
                        photo.setImage_url(photoModel.getOriginalPath());
                        publishPhotoItemArrayListTemp.add(photo);
                    }
                    handler.sendEmptyMessage(1018);
                }
                // The send icon is red when there is text or at least one photo, and disabled when
                // there is neither. The same rule is repeated after a photo is removed.
                String sendcomment  = commentEditText.getText().toString();
                if ( sendcomment!=null && !sendcomment.equalsIgnoreCase("") ) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                }else{
                    if ( publishPhotoItemArrayListTemp!=null && publishPhotoItemArrayListTemp.size()>0 ) {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    }else{
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }
                }
            }
            else if (intent.getAction().equals("user_quanzi_huati_detail_comment_update_photo")) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainDetailReceiver 圈子话题详情页更新选择图片>>>>");
                Bundle bundle = intent.getExtras();
                String publishPhotoPath = bundle.getString("publishPhotoPath");
                // Removes the photo whose path matches, ignoring case, and then redraws through
                // message 1018.
                for (int i = 0; i < publishPhotoItemArrayListTemp.size(); i++) {
                    if (publishPhotoItemArrayListTemp.get(i) !=null&&publishPhotoItemArrayListTemp.get(i).getImage_url()!=null&&publishPhotoItemArrayListTemp.get(i).getImage_url().equalsIgnoreCase(publishPhotoPath)) {
                        publishPhotoItemArrayListTemp.remove(i);
                    }
                }
                handler.sendEmptyMessage(1018);
                String sendcomment  = commentEditText.getText().toString();
                if ( sendcomment!=null && !sendcomment.equalsIgnoreCase("") ) {
                    imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                }else{
                    if ( publishPhotoItemArrayListTemp!=null && publishPhotoItemArrayListTemp.size()>0 ) {
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_red);
                    }else{
                        imageManager.cacheResourceImage(new ImageWrapper(sendcommentImageView), R.drawable.ic_navbar_send_disabled);
                    }
                }
            }
            else if(intent.getAction().equals("activity_finish")) {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++MainReceiver activity_finish>>>>");
                finish();
            }
        }
    }
}
