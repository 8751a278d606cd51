package com.ixrivex.android.activity.maintab.fragment.social.quanzi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.QuanziNew;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainQuanziNewParamSharedPreference;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.logger.Logger;
import java.util.ArrayList;
import java.util.List;
import org.apache.http.client.HttpClient;

public class MainFragmentMainQuanziNew extends BaseFragment implements RefreshListener {


    private int mType;
    private Context context;

    private List<ApiBannerView> apiBannerViewList;
    private ApiBannerAD apiBannerAD;

    private MainFragmentMainQuanziNewAdapter mainFragmentMainQuanziNewAdapter;
    private MainQuanziNewReceiver mainQuanziNewReceiver;
    private PullToRefreshListView pullToRefreshListView;

    /**
     * Starts at 10 and switches to 11 once a pull-to-refresh begins.
     */
    private int quanziFeedListMode = 10;
    private int userLoginretryTime = 1;//默认第一次请求
    private boolean needForceRefreshUserFollow = false;
    private int adMode = 100740;

    /**
     * page and offset are always reset together, to 1 and null, at the start of a refresh.
     */
    private int page = 1;
    private String offset = null;

    /**
     * Holds the carousel entries, which are used to map a clicked banner ad back to its slot
     * position.
     */
    private ArrayList<VideoBannerEntity> videoBannerEntityArrayListTemp = new ArrayList<VideoBannerEntity>();//轮播图

    private ArrayList<QuanziNew> quanziNewFollowPartArrayList = new ArrayList<QuanziNew>();
    private ArrayList<QuanziNew> quanziNewFollowPartTempArrayList = new ArrayList<QuanziNew>();
    private ArrayList<QuanziNew> quanziNewFollowArrayList = new ArrayList<QuanziNew>();
    private ArrayList<QuanziNew> quanziNewFollowTempArrayList = new ArrayList<QuanziNew>();

    myHandler handler = new myHandler(MainFragmentMainQuanziNew.this);

    private boolean onPullToRefresh = false;//标识是否在刷新

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++++onActivityCreated>>>>");

    }


    @Override
    public void refresh() {
        // The list view is null until the view has been built, so calling this earlier does
        // nothing.
        if (pullToRefreshListView != null) {
            pullToRefreshListView.setRefreshing();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++++onDestroyView>>>>");

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>+++++++onDestroy>>>>");

        // unregisterReceiver throws if the receiver was never registered or is already
        // unregistered. The catch also covers a null context.
        try {
            if (mainQuanziNewReceiver != null) {
                context.unregisterReceiver(mainQuanziNewReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Does nothing while a refresh is already running, because onPullToRefresh stays true until
     * the refresh chain clears it. Both branches reset paging to page 1 with no offset and switch
     * the feed mode to 11 before loading.
     */
    public void setRefreshing() {
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++setRefreshing >>>>>>");
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++setRefreshing onPullToRefresh==" + onPullToRefresh);
        if (onPullToRefresh == false) {
            // A forced refresh skips the cached follow list and always goes to the network task.
            if (needForceRefreshUserFollow == true) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++needForceRefreshUserFollow>>>>");
                needForceRefreshUserFollow = false;//复位
                page = 1;
                offset = null;
                userLoginretryTime = 1;
                onPullToRefresh = true;
                quanziFeedListMode = 11;

                mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);

                userLoginretryTime = 1;//复位
                startInitQuanziFollowListTask();

            } else {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++!needForceRefreshUserFollow>>>>");
                page = 1;
                offset = null;
                userLoginretryTime = 1;
                onPullToRefresh = true;
                quanziFeedListMode = 11;

                mainFragmentMainQuanziNewAdapter.setNeedRefreshLunbotu(true);
                mainFragmentMainQuanziNewAdapter.setNeedRefreshFollow(true);
                mainFragmentMainQuanziNewAdapter.setQuanziFollowMode(10071);

                // A cached follow list that is non-empty lets the refresh skip the network task
                // and go straight to the banner ad request.
                ArrayList<QuanziNew> quanziNewTempArrayList = MainFragmentMainQuanziNewParamSharedPreference.getInstance().getQuanziFollowArrayList(context);
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewTempArrayList);

                boolean quanziNewTempArrayListAllReady = false;
                if (quanziNewTempArrayList != null && quanziNewTempArrayList.size() > 0) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewFollowTempArrayList ==" + quanziNewTempArrayList);
                    quanziNewTempArrayListAllReady = true;
                } else {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>>===quanziNewTempArrayList == null>>>>>>>");
                    quanziNewTempArrayListAllReady = false;
                }

                if (quanziNewTempArrayListAllReady == true) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据已全部缓存>>>>>>");

                    if (quanziNewTempArrayList != null && quanziNewTempArrayList.size() > 0) {
                        // The old list object is emptied before the field is pointed at the cached
                        // list, so the field now refers to the list returned from shared
                        // preferences.
                        if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 0) {
                            quanziNewFollowTempArrayList.clear();
                        }
                        quanziNewFollowTempArrayList = quanziNewTempArrayList;

                    }

                    // Only more than 4 cached entries refill the short list, with exactly the
                    // first 4. With 4 or fewer, nothing is copied into it here.
                    if (quanziNewFollowTempArrayList != null && quanziNewFollowTempArrayList.size() > 4) {//部分数据加载
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size > 8 ++++++");

                        if (quanziNewFollowPartTempArrayList != null && quanziNewFollowPartTempArrayList.size() > 0) {
                            quanziNewFollowPartTempArrayList.clear();
                        }

                        for (int index = 0; index < 4; index++) {
                            quanziNewFollowPartTempArrayList.add(quanziNewFollowTempArrayList.get(index));
                        }
                    } else {
                        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowTempArrayList.size <= 8 ++++++");
                    }

                    // These values are set before the ad request because its callback continues
                    // the refresh through the handler.
                    mType = 2;
                    adMode = 100740;//轮播图数据请求
                    requestBannerAd();

                } else {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>=====用户关注圈子数据没有全部缓存>>>>>>");
                    userLoginretryTime = 1;//复位
                    startInitQuanziFollowListTask();
                }
            }
        }
    }

    /**
     * Makes sure each follow list ends up holding one entry with item follow type 1. The short
     * list is capped at 4 entries including that entry. The full list only gets one appended if it
     * has none.
     */
    public void addNewAllQuanziFollow() {
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++addNewAllQuanziFollow>>>>>>++++++++++++");
        boolean containAllpartQuanziFollow = false;
        if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
            for (int index = 0; index < quanziNewFollowPartArrayList.size(); index++) {
                QuanziNew quanziNew = quanziNewFollowPartArrayList.get(index);
                if (quanziNew != null && quanziNew.getItemFollowType() == 1) {
                    containAllpartQuanziFollow = true;
                }
            }
        } else {
            containAllpartQuanziFollow = false;
        }

        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++containAllpartQuanziFollow ==" + containAllpartQuanziFollow);
        // Any existing type-1 entry in the short list, wherever it sits, means the short list is
        // left untouched.
        if (containAllpartQuanziFollow == false) {

            // An empty list also takes this branch and ends with just the type-1 entry.
            if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() < 4) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartArrayList.size < MainFragmentMainQuanziNewAdapter.QUANZI_FOLLOW_UP_MAX_SIZE++++++");
                QuanziNew quanziNew = new QuanziNew();
                quanziNew.setItemFollowType(1);
                quanziNewFollowPartArrayList.add(quanziNew);
            } else if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() >= 4) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartArrayList.size >= MainFragmentMainQuanziNewAdapter.QUANZI_FOLLOW_UP_MAX_SIZE++++++");
                ArrayList<QuanziNew> quanziNewArrayListTemp = new ArrayList<QuanziNew>();
                if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
                    for (int index = 0; index < 3; index++) {
                        quanziNewArrayListTemp.add(quanziNewFollowPartArrayList.get(index));
                    }
                }

                if (quanziNewArrayListTemp.size() > 0) {
                    Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++quanziNewFollowPartArrayList.size >0 ++++++>>>>>>++++++");

                    if (quanziNewFollowPartArrayList != null && quanziNewFollowPartArrayList.size() > 0) {
                        quanziNewFollowPartArrayList.clear();
                    }

                    for (int index = 0; index < quanziNewArrayListTemp.size(); index++) {
                        QuanziNew quanziNew = quanziNewArrayListTemp.get(index);
                        quanziNewFollowPartArrayList.add(quanziNew);
                    }

                    QuanziNew quanziNew = new QuanziNew();
                    quanziNew.setItemFollowType(1);
                    quanziNewFollowPartArrayList.add(quanziNew);
                }
            }

        }

        boolean containAllQuanziFollow = false;
        if (quanziNewFollowArrayList != null && quanziNewFollowArrayList.size() > 0) {
            for (int index = 0; index < quanziNewFollowArrayList.size(); index++) {
                QuanziNew quanziNew = quanziNewFollowArrayList.get(index);
                if (quanziNew != null && quanziNew.getItemFollowType() == 1) {
                    containAllQuanziFollow = true;
                }
            }
        }

        Logger.LOG("MainFragmentMainQuanziNew", ">>>>>>++++++containAllQuanziFollow ==" + containAllQuanziFollow);
        if (containAllQuanziFollow == false) {
            QuanziNew quanziNew = new QuanziNew();
            quanziNew.setItemFollowType(1);
            quanziNewFollowArrayList.add(quanziNew);
        }
    }


    private ApiTemplateAD apiCommentAd;
    private List<ApiTemplateView> apiCommentView;

    private ApiTemplateAD apiMoreCommentAd;
    private List<ApiTemplateView> apiMoreCommentView;

    private void requestBannerAd() {

        // Cleared first so that when no ad comes back, the handler sees null rather than a list
        // from an earlier load.
        apiBannerViewList = null;

        apiBannerAD = new ApiBannerAD(getContext(), null, null, 12, new ApiBannerAdListener() {
            @Override
            public void onApiLoadSuccess(List<ApiBannerView> list) {
                // 广告被加载成功
                apiBannerViewList = list;
                // Success and no-ad both post the same message, so the refresh continues whether
                // or not an ad is shown.
                handler.sendEmptyMessage(1078001);
            }

            @Override
            public void onApiNoAd() {
                // 广告无数据返回
                handler.sendEmptyMessage(1078001);
            }

            @Override
            public void onApiADClicked(ApiBannerView apiBannerView) {
                // 当前 Banner 广告被点击
                int position = 0;
                if (videoBannerEntityArrayListTemp != null && videoBannerEntityArrayListTemp.size() > 0) {
                    for (int i = 0; i < videoBannerEntityArrayListTemp.size(); i++) {
                        VideoBannerEntity videoBannerEntity = videoBannerEntityArrayListTemp.get(i);
                        if (videoBannerEntity != null && videoBannerEntity.adView != null && videoBannerEntity.adView instanceof ApiBannerView) {
                            ApiBannerView apiView = (ApiBannerView) videoBannerEntity.adView;
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++apiView ==" + apiView);
                            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++apiBannerView ==" + apiBannerView);
                            if (apiView != null && apiView.equalsAd(apiBannerView)) {
                                position = i;
                            }
                        }
                    }
                }
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++position ==" + position);
                // The reported position is 1-based; for example, the third slot reports 3.
                SensorStatisticsManager.getInstance().adClickTrack(11, "圈子首页轮播图", position + 1);
            }
        });
        apiBannerAD.loadAd();

    }

    /**
     * Loads the template ad for the first list. It uses its own fields and message 1078110, so it
     * cannot overwrite the second list's result.
     */
    private void requestTemplateAd() {

        apiCommentView = null;
        apiCommentAd = new ApiTemplateAD(getContext(), null, null, 21, ExpressViewType.DOWN_IMAGE, new ApiTemplateADListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> list) {
                // 广告加载成功
                apiCommentView = list;
                // Posted on both success and no-ad, with apiCommentView left null when nothing was
                // returned.
                handler.sendEmptyMessage(1078110);
            }

            @Override
            public void onApiNoAd() {
                // 广告无数据返回
                handler.sendEmptyMessage(1078110);
            }

            @Override
            public void onApiADClosed(ApiTemplateView apiTemplateView) {

                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                // Sent through the application context, so the close broadcast does not depend on
                // this fragment still being attached.
                IdolApplication.getContext().sendBroadcast(intent);

            }

            @Override
            public void onApiADClicked(ApiTemplateView apiTemplateView) {

            }
        });
        apiCommentAd.loadAd();

    }

    /**
     * Works the same way as requestTemplateAd but stores into separate fields and posts 1078117.
     * This lets both template ad loads run at the same time.
     */
    private void requestMoreTemplateAd() {

        apiMoreCommentView = null;
        apiMoreCommentAd = new ApiTemplateAD(getContext(), null, null, 21, ExpressViewType.DOWN_IMAGE, new ApiTemplateADListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> list) {
                // 广告加载成功
                apiMoreCommentView = list;
                handler.sendEmptyMessage(1078117);
            }

            @Override
            public void onApiNoAd() {
                // 广告无数据返回
                handler.sendEmptyMessage(1078117);
            }

            @Override
            public void onApiADClosed(ApiTemplateView apiTemplateView) {

                Intent intent = new Intent();
                intent.setAction("idol_ad_close_dialog");
                Bundle bundle = new Bundle();
                bundle.putInt("type", 2);
                intent.putExtras(bundle);
                IdolApplication.getContext().sendBroadcast(intent);

            }

            @Override
            public void onApiADClicked(ApiTemplateView apiTemplateView) {

            }
        });
        apiMoreCommentAd.loadAd();

    }

    public void startInitIdolAdTrackDataTask(String trackUrl, HttpClient httpClient) {
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask>>>>>>>>>>>>>");
        // An empty URL and the literal text "null" are both skipped, so no tracking request is
        // started for them.
        if (TextUtils.isEmpty(trackUrl) == false && trackUrl.equalsIgnoreCase("null") == false) {
            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++trackUrl !=null++++++>>>>>>");

            // 替换时间戳占位符
            if (trackUrl != null && trackUrl.startsWith("http://et.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://et.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
            } else if (trackUrl != null && trackUrl.startsWith("http://c.w.inmobi.com") && trackUrl.endsWith("$TS")) {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.startsWith(\"http://c.w.inmobi.com\")>>>>>>>>>>>>>");
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl.endsWith(\"$TS\")>>>>>>>>>>>>>");
                trackUrl = trackUrl.replace("$TS", "" + System.currentTimeMillis());
            } else {
                Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl other>>>>>>");
            }

            Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitIdolAdTrackDataTask trackUrl ==" + trackUrl);
            new InitIdolAdTrackDataTask(trackUrl, httpClient).start();
        }
    }

    /**
     * 关注圈子的数据
     */
    public void startInitQuanziFollowListTask() {
        Logger.LOG("MainFragmentMainQuanziNew", ">>>>++++++startInitQuanziFollowListTask>>>>>>>>>>>>>");
        new InitQuanziFollowListTask().start();
    }

}
