package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.view.View;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewResponse;
import com.ixrivex.android.apis.StarPlanVideoDetailResponse;
import com.ixrivex.android.apis.bean.ImgItemwithId;
import com.ixrivex.android.apis.bean.QuanziHuatiMessage;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.bean.UserInfo;
import com.ixrivex.android.apis.entity.CircleTopicEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.framework.core.RestHttpUtil;
import com.ixrivex.android.framework.core.base.ResponseListener;
import com.ixrivex.android.framework.core.exception.RestException;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.List;

public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {


    private Context context;


    private List<ApiTemplateView> apiCommentView;

    myHandler handler = new myHandler(MainFragmentMainQuanziNew.this);

    private RestHttpUtil restHttpUtil;

    /**
     * FIRST_AD_POSITION is the zero-based index of the first ad. ITEMS_PER_AD is the stride
     * between ad indices, and that stride includes the ad itself.
     */
    public static int FIRST_AD_POSITION = 3;
    public static int ITEMS_PER_AD = 10;


    private int huatiNewAllcount;//话题总数


    /**
     * Every request asks for page 1 with 10 items. Paging moves forward only through the offset.
     */
    private int page = 1;
    private int count = 10;
    /**
     * This is sent as the request offset and replaced by each successful response with at least
     * one message.
     */
    private String offset = null;// 上次刷新时间server返回的public_time

    private String sysTime;//服务器时间

    private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<>();



    /**
     * Loads the topic timeline, keeps the topics of followed circles, inserts ads
     * for non-VIP users and reports the outcome through the handler.
     */
    class InitQuanziMessageDataListTask extends java.lang.Thread {
        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitQuanziMessageDataListTask(int mode) {
            super();
            this.mode = mode;
        }

        /**
         * Builds the request from the current page, count and offset, then reports exactly one
         * handler message per outcome, except for error 10114 and modes other than 10 and 11.
         */
        @Override
        public void run() {
            super.run();

            // The identifiers come from the application context, so they do not depend on the
            // lifetime of the fragment's own context.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());

            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);

            QuanziGetHuatiHomepageTimelineNewRequest quanziGetHuatiHomepageTimelineNewRequest = new QuanziGetHuatiHomepageTimelineNewRequest.Builder(
                    channelId,
                    imei,
                    mac,
                    page,
                    count,
                    offset,
                    1,
                    1).create();

            restHttpUtil.request(quanziGetHuatiHomepageTimelineNewRequest, new ResponseListener<QuanziGetHuatiHomepageTimelineNewResponse>() {
                @Override
                public void onComplete(QuanziGetHuatiHomepageTimelineNewResponse quanziGetHuatiHomepageTimelineNewResponse) {

                    if (quanziGetHuatiHomepageTimelineNewResponse != null) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse != null");

                        // The total count and server time are read before the list check, so they
                        // are updated even when the list is empty.
                        huatiNewAllcount = quanziGetHuatiHomepageTimelineNewResponse.allcount;
                        QuanziHuatiMessage[] huatiNewList = quanziGetHuatiHomepageTimelineNewResponse.list;

                        sysTime = quanziGetHuatiHomepageTimelineNewResponse.sys_time;

                        ArrayList<QuanziHuatiMessage> huatiNewTempArrayList = new ArrayList<QuanziHuatiMessage>();

                        // A null or empty list is handled like a null response: mode 10 sends
                        // 1077, mode 11 sends 1037.
                        if (huatiNewList != null && huatiNewList.length > 0) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList != null");

                            // The followed-circle list is read once per response and reused for
                            // every message in it.
                            ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);

                            for (int i = 0; i < huatiNewList.length; i++) {
                                QuanziHuatiMessage quanziHuatiMessage = huatiNewList[i];

                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);

                                String _id = quanziHuatiMessage.get_id();
                                String public_time = quanziHuatiMessage.getPublic_time();
                                String text = quanziHuatiMessage.getText();
                                String title = quanziHuatiMessage.getTitle();
                                String userid = quanziHuatiMessage.getUserid();
                                int commentNum = quanziHuatiMessage.getComment_num();
                                UserInfo userInfo = quanziHuatiMessage.getUserinfo();

                                ImgItemwithId[] images = quanziHuatiMessage.getImages();
                                int istop = quanziHuatiMessage.getIstop();
                                QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();

                                String videoid = quanziHuatiMessage.getVideoid();
                                StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();

                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + _id);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + userInfo);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);

                                // The offset comes from the first message of the response, before
                                // the follow filter runs. The next run of this task sends it even
                                // when no message of this page was kept.
                                if (i == 0) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==0>>>>>>>>");
                                    offset = quanziHuatiMessage.getPublic_time();
                                } else {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>>>>>> i ==" + i);

                                }
                                // A topic is kept only if its circle id matches a followed circle,
                                // ignoring case. If there are no followed circles, or a circle or
                                // id is null, nothing is kept and the failure message for the mode
                                // is sent.
                                boolean IsFollow = false;
                                if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");

                                    if (quanziNew != null && quanziNew.get_id() != null) {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
                                        for (int j = 0; j < quanziNewArrayList.size(); j++) {

                                            QuanziNew quanziNewExit = quanziNewArrayList.get(j);
                                            if (quanziNewExit != null && quanziNewExit.get_id() != null && quanziNewExit.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                                IsFollow = true;
                                                break;
                                            }

                                        }
                                    }
                                }
                                if (IsFollow) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);


                                    // A video with an id counts as a video item (type 12). An
                                    // empty id or the literal text "null" falls back to the topic
                                    // layouts below.
                                    if (video != null && video.get_id() != null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
                                        quanziHuatiMessage.setMainItemType(12);

                                    } else {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");

                                        if (quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null
                                        ) {
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");

                                            // Topic layout depends on the image count: 1 gives
                                            // type 10, 2 gives 9, 3 or more gives 8. Zero images
                                            // or a null array give type 11.
                                            if (quanziHuatiMessage.getImages().length == 1) {
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
                                                quanziHuatiMessage.setMainItemType(10);
                                            } else if (quanziHuatiMessage.getImages().length == 2) {
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
                                                quanziHuatiMessage.setMainItemType(9);
                                            } else if (quanziHuatiMessage.getImages().length >= 3) {
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
                                                quanziHuatiMessage.setMainItemType(8);
                                            } else {
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
                                                quanziHuatiMessage.setMainItemType(11);
                                            }
                                        } else {
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");

                                            quanziHuatiMessage.setMainItemType(11);

                                        }
                                    }
                                    huatiNewTempArrayList.add(quanziHuatiMessage);

                                } else {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
                                }

                            }

                            if (huatiNewTempArrayList.size() > 0) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");

                                // The shared entity list is rebuilt only when this page kept at
                                // least one topic. On any failure path it keeps its previous
                                // contents.
                                if (circleTopicEntityArrayListTemp != null && !circleTopicEntityArrayListTemp.isEmpty()) {
                                    circleTopicEntityArrayListTemp.clear();
                                }
                                for (int k = 0; k < huatiNewTempArrayList.size(); k++) {

                                    QuanziHuatiMessage quanziHuatiMessage = huatiNewTempArrayList.get(k);
                                    CircleTopicEntity circleTopicEntity = new CircleTopicEntity();
                                    circleTopicEntity.isAd = false;
                                    // The entity copies the item type set above, so the type must
                                    // be assigned before this loop.
                                    circleTopicEntity.itemType = quanziHuatiMessage.getMainItemType();
                                    circleTopicEntity.data = quanziHuatiMessage;
                                    circleTopicEntityArrayListTemp.add(circleTopicEntity);
                                }

                                int apiIndex = 0;
                                if (!circleTopicEntityArrayListTemp.isEmpty()) {


                                    // Ads are mixed in only when the stored VIP flag is not
                                    // exactly 1. VIP users get the topics alone.
                                    if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext())
                                            != 1
                                            ) {//不是VIP
                                        if (apiCommentView != null && !apiCommentView.isEmpty()) {


                                            for (int k = 0; k < apiCommentView.size(); k++) {

                                                CircleTopicEntity circleTopicEntity = new CircleTopicEntity();
                                                circleTopicEntity.isAd = true;
                                                circleTopicEntity.itemType = 17;
                                                ApiTemplateView view = apiCommentView.get(k);
                                                // The cast requires every ad template to be a View.
                                                circleTopicEntity.adView = (View) view;

                                                // Ads land at indices 3, 13, 23 and so on of the
                                                // growing list. Each earlier ad already occupies a
                                                // slot, so nine topics sit between two ads.
                                                int insertPostion = FIRST_AD_POSITION + ITEMS_PER_AD * apiIndex;

                                                // An index equal to size() is still valid for
                                                // add(index, ...), since it appends. Any larger
                                                // index makes the ad go to the end. Example: with 5
                                                // topics and 3 ads, the first ad goes to index 3 and
                                                // the other two are appended back to back at the
                                                // end.
                                                if (insertPostion < circleTopicEntityArrayListTemp.size() + 1) {
                                                    circleTopicEntityArrayListTemp.add(insertPostion, circleTopicEntity);
                                                } else {
                                                    circleTopicEntityArrayListTemp.add(circleTopicEntity);
                                                }
                                                apiIndex++;
                                            }
                                        }
                                    }
                                }


                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);

                                // Only the kept topics are stored, without the ad entries. The
                                // total count and server time are stored as received, even if most
                                // topics were dropped.
                                MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiAllcount(context, huatiNewAllcount);
                                MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewhuatiArrayList(context, huatiNewTempArrayList);
                                MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanzisystemTime(context, sysTime);
                                // This is sent in both modes; only the failure messages differ by
                                // mode.
                                handler.sendEmptyMessage(10483);
                            } else {

                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");

                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);

                                // Mode 10 and mode 11 report failure with different message codes.
                                // Any other mode sends nothing, so the UI gets no outcome.
                                switch (mode) {
                                    case 10:
                                        handler.sendEmptyMessage(1077);
                                        break;
                                    case 11:
                                        handler.sendEmptyMessage(1037);
                                        break;
                                    default:
                                        break;

                                }

                            }
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewList == null");
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1077);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1037);
                                    break;
                                default:
                                    break;

                            }

                        }

                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");
                        switch (mode) {
                            case 10:
                                handler.sendEmptyMessage(1077);
                                break;
                            case 11:
                                handler.sendEmptyMessage(1037);
                                break;
                            default:
                                break;

                        }
                    }
                }

                @Override
                public void onRestException(RestException error) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + error.toString());
                    // Each error code maps to a message pair per mode: 1077/1037 for server
                    // errors, 1014/1047 for network errors and 1089/1068 for timeouts.
                    switch (error.getCode()) {
                        case 10115:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
                            // This message is sent whatever the mode.
                            handler.sendEmptyMessage(17441);
                            break;
                        case 10096:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1077);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1037);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10097:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1014);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1047);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10098:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1089);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1068);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        case 10099:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1089);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1068);
                                    break;
                                default:
                                    break;
                            }
                            break;
                        // No message is sent for this code, so the handler is never told the load
                        // ended.
                        case 10114:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
                            break;
                        case 10094:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1014);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1047);
                                    break;
                                default:
                                    break;
                            }
                            break;

                        // Unknown codes are reported like a server error.
                        default:
                            switch (mode) {
                                case 10:
                                    handler.sendEmptyMessage(1077);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1037);
                                    break;
                                default:
                                    break;

                            }
                            break;
                    }
                }
            });

        }


    }
}
