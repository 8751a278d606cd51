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

/**
 * Shows the circle topic timeline, keeping only topics from followed circles, and mixes one ad
 * into each loaded page for non-VIP users.
 */
public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {

    /**
     * This is an offset inside each newly loaded page, not inside the whole list. It is a mutable
     * static, so changing it affects every instance.
     */
    public static int FIRST_AD_POSITION = 3;


    private Context context;
    private RestHttpUtil restHttpUtil;
    private boolean onLoadMore = false;
    /**
     * Starts at 1 and is only ever incremented in this class.
     */
    private int page = 1;
    private int count = 10;
    /**
     * Passed as-is to every request; nothing in this class assigns it.
     */
    private String offset =null;

    /**
     * This list builds up across load-more pages. New topic entities and their ad are only
     * appended or inserted here, and nothing in this class removes them.
     */
    private ArrayList<CircleTopicEntity> circleTopicEntityArrayListTemp= new ArrayList<CircleTopicEntity>();

  private  int huatiNewAllcount;
  private String sysTime;

    private List<ApiTemplateView> apiCommentView;
    private List<ApiTemplateView> apiMoreCommentView;
    /**
     * Runs the next-page request off the UI thread. Results reach the UI only through handler
     * messages.
     */
    class LoadMoreQuanziMessageDataListTask extends Thread {

        @Override
        public void run() {
            super.run();

            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imeiId = IdolUtil.getIMEI(context.getApplicationContext());
            String macStr = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imeiId);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + macStr);


            int area =1;

            // The page number goes up before the request is sent, so the first load-more asks for
            // page 2. None of the callbacks below lower it again.
            page++;
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>++++++page ==" + page);

            // Marks that a load-more is in progress before the request starts.
            onLoadMore = true;
            QuanziGetHuatiHomepageTimelineNewRequest.Builder  quanziGetHuatiHomepageTimelineNewRequestBuilder = new QuanziGetHuatiHomepageTimelineNewRequest.Builder(channelId
                    ,imeiId
                    ,macStr
                    ,page
                    ,count
                    ,offset
                    ,1
                    ,area
            );

            QuanziGetHuatiHomepageTimelineNewRequest quanziGetHuatiHomepageTimelineNewRequest =quanziGetHuatiHomepageTimelineNewRequestBuilder.create();

            restHttpUtil.request(quanziGetHuatiHomepageTimelineNewRequest,
                    new ResponseListener<QuanziGetHuatiHomepageTimelineNewResponse>() {

                        @Override
                        public void onComplete(QuanziGetHuatiHomepageTimelineNewResponse response) {

                            if (response != null) {

                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse != null");

                                // allcount and sys_time are overwritten by every successful
                                // response, even when no message passes the follow filter.
                                huatiNewAllcount = response.allcount;
                                
                                QuanziHuatiMessage[] huatiNewListTempItems = response.list;

                                sysTime =  response.sys_time ;
                                
                                //更新数据
                                List<QuanziHuatiMessage> huatiNewTempArrayList = new ArrayList<QuanziHuatiMessage>();

                                //读取关注的圈子
                                ArrayList<QuanziNew> quanziNewArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);

                                // Assumes response.list is non-null; only the response object
                                // itself is checked above.
                                for (int j = 0; j < huatiNewListTempItems.length; j++) {
                                    QuanziHuatiMessage quanziHuatiMessage = (QuanziHuatiMessage) huatiNewListTempItems[j];
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==" + quanziHuatiMessage);

                                    String _id = quanziHuatiMessage.get_id();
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

                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++_id ==" + _id);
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

                                    //判断是否已经关注了该圈子
                                    boolean isFollowQuanzi = false;
                                    // Only messages whose circle id matches a followed circle,
                                    // ignoring case, are kept. If the stored follow list is null
                                    // or empty, every message is dropped and the page ends as if
                                    // nothing came back.
                                    if(quanziNewArrayList !=null && quanziNewArrayList.size() >0){
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewArrayList !=null>>>>>>");
                                        if(quanziNew !=null && quanziNew.get_id() !=null){
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNew !=null>>>>>>");
                                            for (int k = 0; k < quanziNewArrayList.size(); k++) {
                                                QuanziNew quanziNewFollowItem = quanziNewArrayList.get(k);
                                                if (quanziNewFollowItem != null && quanziNewFollowItem.get_id() != null) {
                                                    if (quanziNewFollowItem.get_id().equalsIgnoreCase(quanziNew.get_id())) {
                                                        isFollowQuanzi = true;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    }

                                    if(isFollowQuanzi){
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++已关注该圈子 quanziNew ==" + quanziNew);

                                        // A video only counts when its id is non-null, not empty
                                        // and not the literal text "null". A message with a valid
                                        // video is typed 12 whatever images it has.
                                        if(video !=null && video.get_id() !=null && !video.get_id().equalsIgnoreCase("") && !video.get_id().equalsIgnoreCase("null")){
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 视频类型结构>>>>>>");
                                            quanziHuatiMessage.setMainItemType(12);
                                        }else {
                                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++video - 话题类型结构>>>>>>");
                                            if(quanziHuatiMessage !=null && quanziHuatiMessage.getImages() !=null){
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage !=null>>>>>>");

                                                // The image count picks the item type: 1 gives 10, 2
                                                // gives 9, 3 or more gives 8. An empty array, or no
                                                // array at all, gives 11.
                                                if (quanziHuatiMessage.getImages().length == 1) {
                                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==1>>>>>>");
                                                    quanziHuatiMessage.setMainItemType(10);
                                                } else if (quanziHuatiMessage.getImages().length == 2) {
                                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages ==2>>>>>>");
                                                    quanziHuatiMessage.setMainItemType(9);
                                                } else if (quanziHuatiMessage.getImages().length >= 3) {
                                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages >=3>>>>>>");
                                                    quanziHuatiMessage.setMainItemType(8);
                                                }else {
                                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage.getImages error>>>>>>");
                                                    quanziHuatiMessage.setMainItemType(11);
                                                }
                                            }else {
                                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiMessage ==null>>>>>>");
                                                //没有图片
                                                quanziHuatiMessage.setMainItemType(11);
                                            }
                                        }
                                        // Only followed-circle messages reach this list, each
                                        // already tagged with its main item type.
                                        huatiNewTempArrayList.add(quanziHuatiMessage);
                                    }else {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++没有关注该圈子 quanziNew ==" + quanziNew);
                                    }


                                }

                                // An empty result after filtering sends 1008, the same message as
                                // a null response. It can happen even when the server returned
                                // items, if none were in followed circles.
                                if (huatiNewTempArrayList.size() > 0) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList !=null>>>>>>");


                                    for (int k=0; k < huatiNewTempArrayList.size(); k++){
                                        QuanziHuatiMessage quanziHuatiMessage = huatiNewTempArrayList.get(k);
                                        CircleTopicEntity quanziHuatiEntity =new CircleTopicEntity();
                                        quanziHuatiEntity.isAd = false;
                                        // The entity's itemType copies the message's main item
                                        // type, so the types set above decide which row layout is
                                        // used.
                                        quanziHuatiEntity.itemType = quanziHuatiMessage.getMainItemType();
                                        quanziHuatiEntity.data = quanziHuatiMessage;
                                        circleTopicEntityArrayListTemp.add(quanziHuatiEntity);

                                    }

                                    //本次新增数据在列表中的起始位置
                                    int  listarrayStartPositionForFirstAD = circleTopicEntityArrayListTemp.size() - huatiNewTempArrayList.size();


                                    /*----------------------------------加载广告模块-----------------------------------*/
                                    //会员不显示推广
                                    if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) == 1) {
                                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                    } else {
                                        // Only non-VIP users get an ad, and at most one per page,
                                        // typed 17 so the list can tell it apart from topic rows.
                                        if(apiMoreCommentView!=null&&!apiMoreCommentView.isEmpty()){

                                            CircleTopicEntity circleTopicEntity = new CircleTopicEntity();
                                            circleTopicEntity.isAd = true;
                                            circleTopicEntity.itemType = 17;
                                            circleTopicEntity.adView = (View) apiCommentView.get(0);
                                            //插入第一个广告位
                                            if (listarrayStartPositionForFirstAD + FIRST_AD_POSITION < circleTopicEntityArrayListTemp.size()) {
                                                circleTopicEntityArrayListTemp.add(listarrayStartPositionForFirstAD + FIRST_AD_POSITION , circleTopicEntity);
                                            } else {
                                                circleTopicEntityArrayListTemp.add(circleTopicEntity);
                                            }

                                                                  }




                                    }
                                    /*----------------------------------加载广告模块-----------------------------------*/


                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);
                                    
                                    // 10484 is sent only when at least one followed message was
                                    // added to the shared list.
                                    handler.sendEmptyMessage(10484);
                                }else {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewToAddArrayList ==null>>>>>>");


                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewAllcount ==" + huatiNewAllcount);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++huatiNewTempArrayList ==" + huatiNewTempArrayList);
                                    handler.sendEmptyMessage(1008);

                                }
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageTimelineNewResponse == null");

                                handler.sendEmptyMessage(1008);
                            }
                        }

                        @Override
                        public void onRestException(RestException e) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
                            // Error codes map to handler messages: 10094 and 10097 send 1087,
                            // 10098 and 10099 send 1069, 10115 sends 17441, and 10096 and any
                            // unknown code send 1008. 10114 sends no message at all.
                            switch (e.getCode()) {
                                case 10094:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络不可用>>>>");

                                    handler.sendEmptyMessage(1087);
                                    break;
                                case 10096:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器错误>>>>");

                                    handler.sendEmptyMessage(1008);
                                    break;
                                case 10097:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");

                                    handler.sendEmptyMessage(1087);
                                    break;
                                case 10115:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");

                                    handler.sendEmptyMessage(17441);
                                    break;
                                case 10099:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器请求超时>>>>");

                                    handler.sendEmptyMessage(1069);
                                    break;
                                case 10098:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 服务器响应超时>>>>");

                                    handler.sendEmptyMessage(1069);
                                    break;
                                case 10114:
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");

                                    break;
                                default:
                                    handler.sendEmptyMessage(1008);
                                    break;
                            }
                        }
                    });

        }

    }
    /**
     * Holds only a mode value, set at construction or through setMode.
     */
    class InitQuanziMessageDataDefaultListTask extends Thread {

        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitQuanziMessageDataDefaultListTask(int mode) {
            this.mode = mode;
        }

    }

    MainFragmentMainQuanziNew.myHandler handler = new MainFragmentMainQuanziNew.myHandler(MainFragmentMainQuanziNew.this);

}
