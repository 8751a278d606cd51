package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentHomepageListRequest;
import com.ixrivex.android.apis.GetMainFragmentsubscribeDetailcommentHomepageListResponse;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.QuanziHuatiMessagecomment;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.WeakReferenceHandler;
import com.ixrivex.android.util.logger.Logger;

import java.util.ArrayList;

/**
 * 主题详情
 */
public class MainFragmentMainsubscribeDetail extends BaseActivity{

    /**
     *
     * 异步提交
     *
     */
    private RestHttpUtil restHttpUtil;
    private GetMainFragmentsubscribeDetailcommentHomepageListResponse commentResponse;
    private Context context;
    private IdolsubscribeDetail idolsubscribeDetail;
    /**
     *
     * handler
     *
     */
    myHandler handler = new myHandler(this);
    /**
     * Extends WeakReferenceHandler so the handler's reference to the activity is weak, and every
     * message is routed to doHandlerStuff.
     */
    private static class myHandler extends WeakReferenceHandler<MainFragmentMainsubscribeDetail> {
        public myHandler(MainFragmentMainsubscribeDetail reference) {
            super(reference);
        }

        @Override
        public void handleMessage(MainFragmentMainsubscribeDetail reference, Message msg) {
            reference.doHandlerStuff(msg);
        }

    }

    /**
     *
     * 传递数据
     *
     */
    private String subscribeDetailId;

    /**
     *
     * 当前加载模式
     *
     */
    private  int currentMode = 10;

    /**
     *
     * 是否需要重置预制的假数据
     *
     */
    private boolean needRestFakeRecommentData = false;

    /**
     * Fetches the detail for one id and reports the result to the handler as a message code chosen
     * by the task's mode.
     */
    class InitDetailDataTask extends Thread {

        private String subscribeDetailId;
        private int mode;

        public String getSubscribeDetailId() {
            return subscribeDetailId;
        }

        public void setSubscribeDetailId(String subscribeDetailId) {
            this.subscribeDetailId = subscribeDetailId;
        }

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitDetailDataTask(String subscribeDetailId, int mode){
            this.subscribeDetailId = subscribeDetailId;
            this.mode = mode;
        }
        @Override
        public void run() {
            super.run();

            // The context field must be set before the thread starts, or this dereference throws.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++subscribeDetailId ==" + subscribeDetailId);

            GetMainFragmentsubscribeDetailRequest request = new GetMainFragmentsubscribeDetailRequest.Builder(

                    channelId, imei, mac, subscribeDetailId

            ).create();

            restHttpUtil.request(request, new ResponseListener<IdolsubscribeDetail>() {

                @Override
                public void onComplete(IdolsubscribeDetail response) {

                    if(response != null){
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail != null>>>>>>");

                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail response==" + response);
                        // The field is assigned before the message is sent, so the handler reads
                        // the new detail.
                        idolsubscribeDetail = response;
                        if(response != null){
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail response.getText==" + response.getText());
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail response.getImages==" + response.getImages());
                        }
                        // Modes 10 and 11 share one success code. Mode 12 gets its own, and any
                        // other mode sends nothing.
                        switch(mode){
                            case 10:
                                handler.sendEmptyMessage(10483);
                                break;
                            case 11:
                                handler.sendEmptyMessage(10483);
                                break;
                            case 12:
                                handler.sendEmptyMessage(10484);
                                break;
                        }
                    }else{
                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++IdolsubscribeDetail == null>>>>>>");
                        // A null response reuses the server-error codes (1077 or 1037). Mode 12
                        // gets no message here.
                        switch(mode){
                            case 10:
                                handler.sendEmptyMessage(1077);
                                break;
                            case 11:
                                handler.sendEmptyMessage(1037);
                                break;
                        }
                    }
                }

                @Override
                public void onRestException(RestException ex) {

                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RestException ==" + ex.toString());

                    int errorCode = ex.getCode();
                    // Only modes 10 and 11 get error messages, except 10115, which sends 17441 in
                    // every mode. Code 10114 is only logged.
                    switch (errorCode) {

                        // "Network unavailable" and "network error" (10097) both send 1014 or
                        // 1047.
                        case 10094:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 网络不可用>>>>");

                            if (mode == 10) {
                                handler.sendEmptyMessage(1014);
                            }else if(mode == 11){
                                handler.sendEmptyMessage(1047);
                            }
                            break;
                        case 10114:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 登陆失败>>>>");
                            break;

                        case 10115:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 用户没有登陆>>>>");

                            handler.sendEmptyMessage(17441);
                            break;
                        case 10096:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 服务器错误>>>>");

                            if (mode == 10) {
                                handler.sendEmptyMessage(1077);
                            }else if(mode == 11){
                                handler.sendEmptyMessage(1037);
                            }
                            break;
                        case 10097:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 网络错误>>>>");

                            if (mode == 10) {
                                handler.sendEmptyMessage(1014);
                            }else if(mode == 11){
                                handler.sendEmptyMessage(1047);
                            }
                            break;
                        // Both timeout codes, 10098 and 10099, send 1089 or 1068.
                        case 10098:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 服务器响应超时>>>>");

                            if (mode == 10) {
                                handler.sendEmptyMessage(1089);
                            }else if(mode == 11){
                                handler.sendEmptyMessage(1068);
                            }
                            break;
                        case 10099:
                            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>++++++onRestException 服务器请求超时>>>>");

                            if (mode == 10) {
                                handler.sendEmptyMessage(1089);
                            }else if(mode == 11){
                                handler.sendEmptyMessage(1068);
                            }
                            break;

                        // Unknown codes fall back to the same messages as 10096 and a null
                        // response.
                        default:
                            if (mode == 10) {
                                handler.sendEmptyMessage(1077);
                            }else if(mode == 11){
                                handler.sendEmptyMessage(1037);
                            }
                            break;
                    }
                }
            });
        }
    }

    /**
     *
     * 分页信息
     *
     */
    private int page = 1;// start 1

    private String offset = null;

    /**
     *
     * 预制的假数据
     *
     */
    private ArrayList<IdolsubscribeDetail> quanziHuatiMessagecommentFakeArrayList = new ArrayList<>();
    private ArrayList<IdolsubscribeDetail> idolsubscribeArrayListTemp = new ArrayList<>();


    /**
     * Rebuilds the list with the current detail as the first entry, then requests the comment page
     * for messageid.
     */
    class InitcommentHomepageDataListTask extends Thread {

        private int mode;
        private String messageid;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public String getMessageid() {
            return messageid;
        }

        public void setMessageid(String messageid) {
            this.messageid = messageid;
        }

        public InitcommentHomepageDataListTask(int mode, String messageid){
            this.mode = mode;
            this.messageid = messageid;
        }
        @Override
        public void run() {
            super.run();

            /**
             *
             * 预制的假数据
             *
             */
            if(quanziHuatiMessagecommentFakeArrayList != null && quanziHuatiMessagecommentFakeArrayList.size() > 0){
                // The fake list is emptied on every run, so it only holds fakes found by this
                // run's scan.
                quanziHuatiMessagecommentFakeArrayList.clear();
            }
            // Only mode 11 carries over fake comments. Every other mode starts with an empty fake
            // list.
            if(currentMode == 11){
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++加载数据模式为下拉刷新>>>>>>");
                /**
                 *
                 * 构建预制的假数据
                 *
                 */
                if(needRestFakeRecommentData == false){

                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);

                    needRestFakeRecommentData = false;

                    // This scan must run before the temp list is cleared below, because the
                    // pending fakes exist only in that list.
                    if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0){

                        for(int m = 0; m < idolsubscribeArrayListTemp.size(); m++){

                            IdolsubscribeDetail idolsubscribeDetail = idolsubscribeArrayListTemp.get(m);
                            QuanziHuatiMessagecomment quanziHuatiMessagecomment = idolsubscribeDetail.getComment();
                            if(quanziHuatiMessagecomment != null){
                                String comment_id = quanziHuatiMessagecomment.get_id();
                                // Locally built comments are recognised only by the "fake_" id
                                // prefix. Comments with a null id are skipped.
                                if(comment_id != null && comment_id.startsWith("fake_")){

                                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++假数据_id ==" + comment_id);
                                    // 假数据
                                    if(quanziHuatiMessagecomment.getStatus() == 10071){
                                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++status_on_publush>>>>>>");
                                        // 评论正在发表中

                                        IdolsubscribeDetail idolsubscribeDetailcomment = new IdolsubscribeDetail();
                                        idolsubscribeDetailcomment.setComment(quanziHuatiMessagecomment);
                                        // 缓存该评论到预制假数据
                                        quanziHuatiMessagecommentFakeArrayList.add(idolsubscribeDetailcomment);

                                    }else if(quanziHuatiMessagecomment.getStatus() == 10074){
                                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++status_publish_done>>>>>>");
                                        // 评论已经发表完成
                                    }else if(quanziHuatiMessagecomment.getStatus() == 10078){
                                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++status_publish_fail>>>>>>");
                                        // 评论发表失败
                                    }
                                }

                            }


                        }

                    }

                    for(int j=0; j < quanziHuatiMessagecommentFakeArrayList.size(); j++){

                        Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++quanziHuatiMessagecommentFakeArrayList idolsubscribeDetailcomment ==" + quanziHuatiMessagecommentFakeArrayList.get(j));
                    }
                }else{
                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++needRestFakeRecommentData ==" + needRestFakeRecommentData);
                }
            }else {
                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>+++++加载数据模式为初始化操作>>>>>>");
            }



            /**
             *
             * 构建网络交换数据
             *
             */
            // 初始化数据
            if(idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0){
                // From here the temp list is rebuilt from scratch, so earlier entries, fakes
                // included, are gone.
                idolsubscribeArrayListTemp.clear();
            }
            // This reads the detail stored by InitDetailDataTask. It is null if that load has not
            // completed.
            IdolsubscribeDetail idolsubscribeDetail = MainFragmentMainsubscribeDetail.this.idolsubscribeDetail;

            // 根据内容设置条目类型
            if(idolsubscribeDetail != null && idolsubscribeDetail.getJump_type() == 2){
                idolsubscribeDetail.setItemsubscribeType(9);
            }else if(idolsubscribeDetail != null && idolsubscribeDetail.getMix_pics() != null
                    && idolsubscribeDetail.getMix_pics().length > 0 && idolsubscribeDetail.getMix_pics()[0] != null
                    && !TextUtils.isEmpty(idolsubscribeDetail.getMix_pics()[0].getIs_video())){

                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getMix_pics.get_id>>>>>>");
                idolsubscribeDetail.setItemsubscribeType(10);
            }else if(idolsubscribeDetail != null &&
                    idolsubscribeDetail.getVideo() != null
                    && idolsubscribeDetail.getVideo().get_id() != null
                    && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("")
                    && !idolsubscribeDetail.getVideo().get_id().equalsIgnoreCase("null")){

                Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++++++++idolsubscribeDetail.getDetail_video.get_id>>>>>>");
                idolsubscribeDetail.setItemsubscribeType(3);
            } else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null
                    && idolsubscribeDetail.getImages().length > 1){
                idolsubscribeDetail.setItemsubscribeType(2);
            }else if(idolsubscribeDetail != null && idolsubscribeDetail.getImages() != null
                    && idolsubscribeDetail.getImages().length == 1){
                // A single image with no middle-size URL falls back to type 0.
                if(idolsubscribeDetail.getImages()[0] != null && idolsubscribeDetail.getImages()[0]
                        .getImg_url() != null
                        && idolsubscribeDetail.getImages()[0]
                        .getImg_url().getMiddle_pic() != null){

                    idolsubscribeDetail.setItemsubscribeType(1);
                }else{
                    idolsubscribeDetail.setItemsubscribeType(0);
                }
            }else if(idolsubscribeDetail != null && idolsubscribeDetail.getText() != null){
                idolsubscribeDetail.setItemsubscribeType(0);
            }
            // The detail is always added as element 0 of the new list, even when it is null.
            idolsubscribeArrayListTemp.add(idolsubscribeDetail);

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++mac ==" + mac);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++messageid ==" + messageid);
            // Page and offset are logged here, but only channel, device ids and messageid go into
            // the request below.
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++page ==" + page);
            Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++offset ==" + offset);

            GetMainFragmentsubscribeDetailcommentHomepageListRequest request = new GetMainFragmentsubscribeDetailcommentHomepageListRequest.Builder(

                    channelId, imei, mac, messageid

            ).create();

            restHttpUtil.request(request, new ResponseListener<GetMainFragmentsubscribeDetailcommentHomepageListResponse>() {

                @Override
                public void onComplete(GetMainFragmentsubscribeDetailcommentHomepageListResponse response) {

                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++GetMainFragmentsubscribeDetailcommentHomepageListResponse response ==" + response);
                    // The response is kept in the field before it is passed on, so code reading
                    // commentResponse during handling sees this page.
                    commentResponse = response;

                    delDetailcommentResponse(response);
                }

                @Override
                public void onRestException(RestException ex) {

                    Logger.LOG("MainFragmentMainsubscribeDetail", ">>>>>>++++++RestException ==" + ex.toString());

                    // Every error code, in every mode, sends the same message, 144847.
                    handler.sendEmptyMessage(144847);
                }
            });
        }
    }





}
