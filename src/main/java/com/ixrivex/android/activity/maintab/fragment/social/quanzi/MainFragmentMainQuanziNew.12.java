package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageLunbotuNewRequest;
import com.ixrivex.android.apis.QuanziGetHuatiHomepageLunbotuNewResponse;
import com.ixrivex.android.apis.QuanziGetNewLunbotuResponse;
import com.ixrivex.android.apis.bean.QuanziHuatiLunbotu;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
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
    private List<ApiBannerView> apiBannerViewList;                                                                 //广告数据集合
    /**
     * The zero-based banner index used for ads whose show location is 0.
     */
    private int default_ad_position = 2;                                                //广告位置

    // 轮播图
    private ArrayList<QuanziHuatiLunbotu> quanziHuatiLunbotuTempArrayList = new ArrayList<>();
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();

    //RestHttpUtil
    private RestHttpUtil restHttpUtil;

    /**
     * The item total saved to preferences. It includes inserted ads, so it can be larger than the
     * number of topic items.
     */
    private int quanziGetNewLunbotuAllcount;

    /**
     * Loads the circle home carousel off the UI thread. It rebuilds the topic list and the mixed
     * topic/ad banner list, then reports the outcome through handler. The mode chooses which set
     * of failure messages is posted.
     */
    class InitQuanziLunbotuDataListTask extends Thread {

        private int mode;

        public int getMode() {
            return mode;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public InitQuanziLunbotuDataListTask(int mode) {
            super();
            this.mode = mode;
        }

        public void run() {
            super.run();
            // The request is built from the channel id, IMEI and MAC of the application context.
            String channelId = IdolUtil.getChanelId(context.getApplicationContext());
            String imei = IdolUtil.getIMEI(context.getApplicationContext());
            String mac = IdolUtil.getMac(context.getApplicationContext());
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++channelId ==" + channelId);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++imei ==" + imei);
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++mac ==" + mac);
            QuanziGetHuatiHomepageLunbotuNewRequest quanziGetHuatiHomepageLunbotuNewRequest = new QuanziGetHuatiHomepageLunbotuNewRequest.Builder(channelId, imei, mac).create();

            // The outcome is reported only through handler messages; nothing is returned to the
            // caller.
            restHttpUtil.request(quanziGetHuatiHomepageLunbotuNewRequest, new ResponseListener<QuanziGetHuatiHomepageLunbotuNewResponse>() {
                @Override
                public void onComplete(QuanziGetHuatiHomepageLunbotuNewResponse quanziGetHuatiHomepageLunbotuNewResponse) {
                    if (quanziGetHuatiHomepageLunbotuNewResponse != null) {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageLunbotuNewResponse != null");
                        QuanziGetNewLunbotuResponse quanziGetNewLunbotuResponse = quanziGetHuatiHomepageLunbotuNewResponse.lunbotu;
                        if (quanziGetNewLunbotuResponse != null) {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziGetNewLunbotuResponse != null");
                            // The server count overwrites any earlier value before the ad
                            // increments, so repeated loads do not add ads on top of old totals.
                            quanziGetNewLunbotuAllcount = quanziGetNewLunbotuResponse.allcount;
                            QuanziHuatiLunbotu[] quanziHuatiLunbotuList = quanziGetNewLunbotuResponse.list;
                            if (quanziHuatiLunbotuList != null && quanziHuatiLunbotuList.length > 0) {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiLunbotuList !=null>>>>>>");
                                // Old items are cleared only once a non-empty list has arrived. An
                                // empty or missing list leaves the previous data in place and
                                // reports failure instead.
                                if (quanziHuatiLunbotuTempArrayList != null && quanziHuatiLunbotuTempArrayList.size() > 0) {
                                    quanziHuatiLunbotuTempArrayList.clear();
                                }
                                // Both lists are rebuilt together, so every topic item in the
                                // banner list has a matching entry in
                                // quanziHuatiLunbotuTempArrayList.
                                if (videoBannerEntityArrayListTemp != null) {
                                    videoBannerEntityArrayListTemp.clear();
                                }
                                for (int i = 0; i < quanziHuatiLunbotuList.length; i++) {
                                    // Every server item is tagged with item type 0 before it is
                                    // stored.
                                    quanziHuatiLunbotuList[i].setItemType(0);
                                    quanziHuatiLunbotuTempArrayList.add(quanziHuatiLunbotuList[i]);
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiLunbotu ==" + quanziHuatiLunbotuList[i]);
                                    // 首页话题轮播图
                                    QuanziHuatiLunbotu quanziHuatiLunbotu = quanziHuatiLunbotuList[i];
                                    String imageUrl = quanziHuatiLunbotu.getImage_url();
                                    String title = quanziHuatiLunbotu.getTitle();
                                    String description = "";
                                    // The description comes from the nested circle title. It stays
                                    // empty when the message or its circle is null.
                                    if (quanziHuatiLunbotu.getQuanziHuatiMessage() != null && quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi() != null) {
                                        description = quanziHuatiLunbotu.getQuanziHuatiMessage().getQuanzi().getTitle();
                                        VideoBannerEntity<QuanziHuatiLunbotu> videoBannerEntity = new VideoBannerEntity<QuanziHuatiLunbotu>(imageUrl, title, description);
                                        videoBannerEntity.isAd = false;
                                        videoBannerEntity.data = quanziHuatiLunbotu;
                                        videoBannerEntityArrayListTemp.add(videoBannerEntity);
                                    } else {
                                        VideoBannerEntity<QuanziHuatiLunbotu> videoBannerEntity = new VideoBannerEntity<QuanziHuatiLunbotu>(imageUrl, title, "");
                                        videoBannerEntity.isAd = false;
                                        videoBannerEntity.data = quanziHuatiLunbotu;
                                        videoBannerEntityArrayListTemp.add(videoBannerEntity);
                                    }
                                }
                                int user_is_vip = UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext());
                                // A value of 1 skips ad insertion entirely. Any other value,
                                // including an unset one, lets ads in.
                                if (user_is_vip == 1) {
                                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++UserInfo.USER_IS_VIP - 会员用户>>>>>>");
                                } else {
                                    if (apiBannerViewList != null && apiBannerViewList.isEmpty() == false) {
                                        // Ads are inserted one at a time in list order, so each
                                        // insert shifts the entries after it. An earlier ad can
                                        // push a topic item past the slot a later ad asked for.
                                        for (int i = 0; i < apiBannerViewList.size(); i++) {
                                            // The total counts each inserted ad as an item. The
                                            // value saved below is the server's allcount plus the
                                            // number of ads, or the plain allcount for VIP users.
                                            quanziGetNewLunbotuAllcount++;
                                            ApiBannerView apiBannerView = apiBannerViewList.get(i);
                                            String imageUrl = "", title = apiBannerView.getAdTitle(), description = "广告";
                                            VideoBannerEntity<ApiBannerView> videoRecommendBannerEntity = new VideoBannerEntity<ApiBannerView>(imageUrl, title, description);
                                            videoRecommendBannerEntity.isAd = true;
                                            videoRecommendBannerEntity.adView = apiBannerView;
                                            // The ad location counts from 1, so location 1 means
                                            // the first slot.
                                            int indexAd = apiBannerView.getAdShowLocation();//从1开始
                                            indexAd = indexAd - 1;//从0开始
                                            // A show location of 0 becomes -1 after the shift and
                                            // falls back to default_ad_position (index 2, the
                                            // third slot).
                                            if(indexAd == -1){
                                                indexAd = default_ad_position;
                                            }
                                            // An index equal to the current size still inserts,
                                            // which lands at the end. Anything larger is appended
                                            // instead of throwing. With three topic items, a
                                            // location of 5 gives index 4; since 4 < 4 is false,
                                            // the ad is appended as the fourth entry.
                                            if (indexAd < videoBannerEntityArrayListTemp.size() + 1) {
                                                videoBannerEntityArrayListTemp.add(indexAd, videoRecommendBannerEntity);
                                            } else {
                                                videoBannerEntityArrayListTemp.add(videoRecommendBannerEntity);
                                            }
                                        }
                                    }
                                }
                                MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewLunbotuAllcount(context, quanziGetNewLunbotuAllcount);
                                // Only the topic items are persisted. The banner list with its ads
                                // is rebuilt on every load and is not saved here.
                                MainFragmentMainQuanziNewParamSharedPreference.getInstance().setQuanziNewlunbotuArrayList(context, quanziHuatiLunbotuTempArrayList);
                                // Sent only after both lists and the preferences have been
                                // written.
                                handler.sendEmptyMessage(10480);
                            } else {
                                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziHuatiLunbotuList ==null>>>>>>");
                                // Modes 10 and 11 each have their own set of failure messages. Any
                                // other mode posts nothing when the list is empty.
                                switch (mode) {

                                    case 10:
                                        handler.sendEmptyMessage(1077);
                                        break;
                                    case 11:
                                        handler.sendEmptyMessage(1037);
                                        break;

                                }
                            }
                        } else {
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziGetNewLunbotuResponse == null");
                            switch (mode) {

                                case 10:
                                    handler.sendEmptyMessage(1077);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1037);
                                    break;

                            }
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++QuanziGetHuatiHomepageLunbotuNewResponse == null");
                        switch (mode) {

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
                public void onRestException(RestException e) {
                    int code = e.getCode();
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++RestException error ==" + e.toString());
                    switch (code) {
                        // 10097 and 10094 share one pair of messages, and 10098 and 10099 share
                        // another. 10096 and unknown codes fall back to the same messages as an
                        // empty response.
                        case 10097:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 网络错误>>>>");
                            switch (mode) {

                                case 10:
                                    handler.sendEmptyMessage(1014);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1047);
                                    break;

                            }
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

                            }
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

                            }
                            break;
                        case 10115:
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 用户没有登陆>>>>");
                            // Posted for every mode, unlike the other failure codes.
                            handler.sendEmptyMessage(17441);
                            break;
                        case 10114:
                            // Only logged. No message is posted, so the screen gets no failure
                            // signal for this code.
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++onRestException 登陆失败>>>>");
                            break;
                        default:

                            switch (mode) {

                                case 10:
                                    handler.sendEmptyMessage(1077);
                                    break;
                                case 11:
                                    handler.sendEmptyMessage(1037);
                                    break;

                            }
                    }
                }
            });
        }
    }

    myHandler handler = new myHandler(this);

}
