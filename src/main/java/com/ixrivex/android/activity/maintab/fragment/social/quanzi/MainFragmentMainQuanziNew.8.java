package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.view.View;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewDefaultRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageTimelineNewDefaultResponse;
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

/**
 * Fragment for the circle topic home timeline. The load-more task below fetches the next page,
 * keeps only topics from circles the user follows, and appends them with at most one ad row per
 * batch.
 */
public class MainFragmentMainQuanziNew extends BaseFragment  implements RefreshListener {
    //上下文
    private Context context;
    /**
     * Offset from the first row of each newly appended batch where the ad row goes. It is static
     * and not final, so changing it at runtime shifts every later insertion in every instance.
     */
    public static int FIRST_AD_POSITION = 3; //item第一个广告的位置
    private RestHttpUtil restHttpUtil;
    // 新接口数据总数
    private int huatiNewAllcount = 0;
    private boolean onLoadMore = false;
    /**
     * Number of the last page requested. It starts at 1 and the load-more task increments it
     * before each request.
     */
    private int page = 1;
    private int count = 10;
    private String offset = null;
    // 系统时间
    private String sysTime = null;
    /**
     * List built up across pages. Each load-more only appends, so rows from earlier batches keep
     * their positions and the new batch always starts at the old size.
     */
    private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp = new ArrayList<CircleTopicEntity>();
    // 广告
    private List<ApiTemplateView> apiCommentView;
    // 更多评论广告
    private List<ApiTemplateView> apiMoreCommentView;
   // 声明myHandler对象
   myHandler handler = new myHandler(MainFragmentMainQuanziNew.this);
    /**异步加载默认的圈子话题首页信息 StartTask*/
    class LoadMoreQuanziMessageDefaultDataListTask extends Thread
    {
        /**
         * Runs off the main thread. The fields below are written from the response callback
         * without locking, and results reach the UI only through handler messages.
         */
        @Override
        public void run() {
            super.run();

            final String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            final String imei = IdolUtil.getIMEI(context.getApplicationContext());
            final String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);

            // Incremented before the request is built, and no path here decrements it. After any
            // outcome, including an error, the next call asks for the page after this one.
            page++;

            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>++++++page ==" + page);
            // Set before the request and never cleared inside this task.
            onLoadMore = true;
            // 获取圈子话题首页信息 - 默认
            final QuanziGetHuatiHomepageTimelineNewDefaultRequest quanziGetHuatiHomepageTimelineNewDefaultRequest = new QuanziGetHuatiHomepageTimelineNewDefaultRequest.Builder(channelId,imei,mac,page,count,offset).create();
            restHttpUtil.request(quanziGetHuatiHomepageTimelineNewDefaultRequest,
                    new ResponseListener<QuanziGetHuatiHomepageTimelineNewDefaultResponse>() {
                        @Override
                        public void onComplete(QuanziGetHuatiHomepageTimelineNewDefaultResponse quanziGetHuatiHomepageTimelineNewDefaultResponse) {
                            if (quanziGetHuatiHomepageTimelineNewDefaultResponse != null) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewDefaultResponse != null");

                                // 新接口数据总数
                                huatiNewAllcount = quanziGetHuatiHomepageTimelineNewDefaultResponse.allcount;
                                QuanziHuatiMessage[] list = quanziGetHuatiHomepageTimelineNewDefaultResponse.list;
                                sysTime = quanziGetHuatiHomepageTimelineNewDefaultResponse.sys_time;
                                ArrayList<QuanziHuatiMessage> huatiNewToAddArrayList = new ArrayList<QuanziHuatiMessage>();
                                //获得已经关注的圈子链表
                                ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                                // A message is kept only when its circle id matches the id of a
                                // followed circle, ignoring case. If the saved follow list is null
                                // or empty, or the message has no circle or circle id, nothing
                                // matches and the message is dropped.
                                for (int i = 0; i < list.length; i++) {
                                    QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) list[i];

                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);

                                    String id = quanziHuatiMessage.get_id();
                                    String public_time = quanziHuatiMessage.getPublic_time();
                                    String text = quanziHuatiMessage.getText();
                                    String title = quanziHuatiMessage.getTitle();
                                    String userid = quanziHuatiMessage.getUserid();
                                    int commentNum = quanziHuatiMessage.getComment_num();
                                    UserInfo author = quanziHuatiMessage.getUserinfo();
                                    ImgItemwithId[] images = quanziHuatiMessage.getImages();
                                    int istop = quanziHuatiMessage.getIstop();
                                    QuanziNew quanziNew = quanziHuatiMessage.getQuanzi();
                                    String videoid = quanziHuatiMessage.getVideoid();
                                    StarPlanVideoDetailResponse video = quanziHuatiMessage.getVideo();

                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + id);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++public_time ==" + public_time);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++text ==" + text);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++title ==" + title);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++userid ==" + userid);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++commentNum ==" + commentNum);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++author ==" + author);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++images ==" + images);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++istop ==" + istop);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew ==" + quanziNew);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++videoid ==" + videoid);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video ==" + video);

                                    boolean isMatched = false;
                                    if (quanziNewArrayList != null && quanziNewArrayList.size() > 0) {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
                                        if (quanziNew != null && quanziNew.get_id() != null) {
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
                                            for (int j = 0; j < quanziNewArrayList.size(); j++) {
                                                QuanziNew quanzi = quanziNewArrayList.get(j);
                                                if (quanzi != null && quanzi.get_id() != null && quanzi.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                                    isMatched = true;
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                    if (isMatched) {
                                        // 已关注
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);
                                        // A video row needs a video whose id is non-null,
                                        // non-empty and not the literal text "null" in any case.
                                        // Otherwise the message is typed by its images.
                                        if (video != null && video.get_id()!= null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")) {
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
                                            // 视频类型结构
                                            quanziHuatiMessage.setMainItemType(12);
                                        } else {
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");
                                            // Image count picks the item type: 1 gives 10, 2 gives
                                            // 9, 3 or more gives 8. An empty or null image array
                                            // gives 11.
                                            if(quanziHuatiMessage != null && quanziHuatiMessage.getImages() != null) {
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");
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
                                            }else{
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
                                                quanziHuatiMessage.setMainItemType(11);
                                            }
                                        }
                                        // The item type is stored on the message object itself,
                                        // and the entity built below copies it from there.
                                        huatiNewToAddArrayList.add(quanziHuatiMessage);
                                    } else {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
                                    }
                                }

                                // An empty batch sends 1008, the same message as a null response.
                                // The receiver cannot tell "nothing from followed circles" apart
                                // from "no data".
                                if (huatiNewToAddArrayList.size() > 0) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");

                                    for (int m = 0; m < huatiNewToAddArrayList.size(); m++) {
                                        QuanziHuatiMessage quanziHuatiMessageTemp = huatiNewToAddArrayList.get(m);
                                        CircleTopicEntity tempCircleTopicEntity = new CircleTopicEntity();
                                        tempCircleTopicEntity.isAd = false;
                                        tempCircleTopicEntity.itemType = quanziHuatiMessageTemp.getMainItemType();
                                        tempCircleTopicEntity.data = quanziHuatiMessageTemp;
                                        circleTopicEntityArrayListTemp.add(tempCircleTopicEntity);
                                    }

                                    // 本次新增数据在列表中的起始位置
                                    int topPostion = circleTopicEntityArrayListTemp.size()-huatiNewToAddArrayList.size();
                                    // When the stored VIP flag is 1, no ad row is added to this
                                    // batch.
                                    UserParamSharedPreference userParamSharedPreference = UserParamSharedPreference.getInstance();
                                    int isVip = userParamSharedPreference.getUserIsVip(IdolApplication.getContext());
                                    if(isVip == 1)
                                    {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");

                                    }else{

                                        //add 更多的评论广告
                                        if (apiMoreCommentView != null && !apiMoreCommentView.isEmpty()) {
                                            // Ad rows use item type 17 and are marked isAd so they
                                            // can be told apart from topic rows.
                                            CircleTopicEntity adCircleTopicEntity = new CircleTopicEntity();
                                            adCircleTopicEntity.isAd = true;
                                            adCircleTopicEntity.itemType = 17;
                                            adCircleTopicEntity.adView = (View) apiCommentView.get(0);

                                            // Example: with 20 rows before and 10 new ones, the
                                            // size is 30, topPostion is 20, and the ad goes in at
                                            // 23 because 23 < 30. With only 2 new rows, the size
                                            // is 22, so 23 is not below it and the ad is appended
                                            // at index 22 instead.
                                            if(topPostion + FIRST_AD_POSITION < circleTopicEntityArrayListTemp.size()){
                                                circleTopicEntityArrayListTemp.add(topPostion+FIRST_AD_POSITION, adCircleTopicEntity);
                                            }else{
                                                circleTopicEntityArrayListTemp.add(adCircleTopicEntity);
                                            }
                                        }
                                    }


                                    // 10484 is sent only after the new rows, and any ad, are
                                    // already in the shared list, so the handler sees the complete
                                    // batch.
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
                                    // 数据获取完成
                                    handler.sendEmptyMessage(10484);
                                } else {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewToAddArrayList);
                                    // 没有可添加的数据
                                    handler.sendEmptyMessage(1008);
                                }
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");
                                // 没有新的数据
                                handler.sendEmptyMessage(1008);
                            }
                        }

                        // Error codes map to handler messages as follows. 10094 and 10097 send
                        // 1087. 10098 and 10099 send 1069. 10096 and any unlisted code send 1008.
                        // 10115 sends 17441.
                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
                            switch (e.getCode()) {
                                case 10094://网络不可用
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;
                                // This case only logs. No handler message is sent, so nothing
                                // reports the end of this load.
                                case 10114://登陆失败
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
                                    break;
                                case 10115://用户没有登陆
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
                                    handler.sendEmptyMessage(17441);
                                    break;
                                case 10096://服务器错误
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");
                                    handler.sendEmptyMessage(1008);
                                    break;
                                case 10097://网络错误
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
                                    handler.sendEmptyMessage(1087);
                                    break;
                                case 10098://服务器响应超时
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;
                                case 10099://服务器请求超时
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");
                                    handler.sendEmptyMessage(1069);
                                    break;
                                // Unlisted codes are handled the same way as 10096.
                                default:
                                    handler.sendEmptyMessage(1008);
                                    break;
                            }
                        }
                    });

        }
    }
    /**异步加载默认的圈子话题首页信息 EndTask*/

}
