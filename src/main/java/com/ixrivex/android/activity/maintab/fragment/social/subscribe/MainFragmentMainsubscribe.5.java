package com.ixrivex.android.activity.maintab.fragment.social.subscribe;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.feedad.StarFeedSubscribeEntity;
import com.ixrivex.android.activity.main.feedad.TransformFeedSubscribeData;
import com.ixrivex.android.activity.maintab.fragment.RefreshListener;
import com.ixrivex.android.ads.api.banner.ApiBannerAD;
import com.ixrivex.android.ads.api.banner.ApiBannerAdListener;
import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.Idolsubscribe;
import com.ixrivex.android.apis.bean.IdolsubscribeDetail;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNew;
import com.ixrivex.android.apis.bean.MainFoundLunbotuNewItem;
import com.ixrivex.android.apis.entity.VideoBannerEntity;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.sharedpreference.api.MainFragmentMainsubscribeParamSharedPreference;
import com.ixrivex.android.retrofit.ApiService;
import com.ixrivex.android.retrofit.IdolHttpRequest;
import com.ixrivex.android.retrofit.RetrofitUtil;
import com.ixrivex.android.ui.pulltorefresh.library.PullToRefreshListView;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Observer;

public class MainFragmentMainsubscribe extends BaseFragment implements RefreshListener {

    private Context context;
    // 时间
    private String sysTime;
    private int currentMode = 10;
    // 下拉刷新提示
    private TextView refreshTextView;
    // 下拉刷新
    private RelativeLayout refreshRelativeLayout;
    // 刷新ListView
    private PullToRefreshListView pullToRefreshListView;
    private boolean containFooterView = false;

    private MainFragmentMainsubscribeAdapter mainFragmentMainsubscribeAdapter;

    private IdolsubscribeDetail idolsubscribeDetailPush;
    private IdolsubscribeDetail idolsubscribeDetailSquare;

    // 追星
    private ArrayList<Idolsubscribe> idolsubscribeArrayList = new ArrayList<Idolsubscribe>();
    private ArrayList<Idolsubscribe> idolsubscribeArrayListTemp = new ArrayList<Idolsubscribe>();
    private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayList = new ArrayList<StarFeedSubscribeEntity>();
    private ArrayList<StarFeedSubscribeEntity> idolsubscribeDetailArrayListTemp = new ArrayList<StarFeedSubscribeEntity>();
    private ArrayList<IdolsubscribeDetail> pageListOri = new ArrayList<>();

    private List<StarFeedSubscribeEntity> idolsubscribeDetailListOriAdresult = new ArrayList<>();

    // 轮播图
    private List<MainFoundLunbotuNewItem> lunbotu = new ArrayList<MainFoundLunbotuNewItem>();
    private ArrayList<VideoBannerEntity> videoBannerEntityList = new ArrayList<VideoBannerEntity>();


    /**
     * Rebuilds the whole list the adapter shows: header rows first, then the feed items with ads
     * merged in, then pushes everything to the adapter and ends the pull-to-refresh. Both feed ad
     * callbacks call it, with one of the two ad lists passed as null.
     */
    private void addAd(List<StarFeedSubscribeEntity> idolsubscribeDetailListOriAdresult, ArrayList<IdolsubscribeDetail> pageListOri, List<ApiTemplateView> apitempateliestview, List<NativeExpressADView> nativeExpressADViews) {
        Logs.d("addAd");
        List adresult = TransformFeedSubscribeData.transformFeedEntity(pageListOri, apitempateliestview, nativeExpressADViews);
        if (adresult != null && adresult.size() > 0) {
            for (int i = 0; i < adresult.size(); i++) {
                ((List) idolsubscribeDetailListOriAdresult).add(adresult.get(i));
            }
        }
        if (adresult != null) {
            Logs.i("addAd idolsubscribeDetailListOriAdresult ==" + adresult.size());
        }
        // Callers pass this same field, so the merged items are appended to whatever earlier calls
        // left in it. Nothing in this method clears it.
        this.idolsubscribeDetailListOriAdresult = idolsubscribeDetailListOriAdresult;
        if (idolsubscribeDetailListOriAdresult != null) {
            Logs.i("addAd MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult ==" + MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.size());
        }

        if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
            idolsubscribeDetailArrayListTemp.clear();
        }
        if (MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult != null && MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.size() > 0) {
            for (int i = 0; i < MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.size(); i++) {
                idolsubscribeDetailArrayListTemp.add(MainFragmentMainsubscribe.this.idolsubscribeDetailListOriAdresult.get(i));
            }
        }
        // The type 4 row is only added when the feed itself has items. The check runs before any
        // other header is inserted, so it counts feed rows only.
        if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
            IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
            idolsubscribeDetail.setItemType(4);
            StarFeedSubscribeEntity idolsubscribeDetailEntity = new StarFeedSubscribeEntity();
            idolsubscribeDetailEntity.isAd = false;
            idolsubscribeDetailEntity.setItemType(4);
            idolsubscribeDetailEntity.idolsubscribeDetail = idolsubscribeDetail;
            // Headers are each inserted at index 0, so the last one added ends up first. The final
            // order is banner (14), subscribe list (0), square (1), the always-present type 3 row,
            // type 4, then the feed.
            idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity);
        }
        IdolsubscribeDetail idolsubscribeDetail = new IdolsubscribeDetail();
        idolsubscribeDetail.setItemType(3);
        StarFeedSubscribeEntity idolsubscribeDetailEntity = new StarFeedSubscribeEntity();
        idolsubscribeDetailEntity.isAd = false;
        idolsubscribeDetailEntity.setItemType(idolsubscribeDetail.getItemType());
        idolsubscribeDetailEntity.idolsubscribeDetail = idolsubscribeDetail;
        idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity);

        // The square row needs a real id: not null, not empty, and not the literal text "null" in
        // any case.
        if (idolsubscribeDetailSquare != null && idolsubscribeDetailSquare.get_id() != null && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("") && !idolsubscribeDetailSquare.get_id().equalsIgnoreCase("null")) {
            // 广场
            IdolsubscribeDetail idolsubscribeDetail1 = new IdolsubscribeDetail();
            idolsubscribeDetail1.setItemType(1);
            StarFeedSubscribeEntity idolsubscribeDetailEntity1 = new StarFeedSubscribeEntity();
            idolsubscribeDetailEntity1.isAd = false;
            idolsubscribeDetailEntity1.setItemType(idolsubscribeDetail1.getItemType());
            idolsubscribeDetailEntity1.idolsubscribeDetail = idolsubscribeDetail1;
            idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity1);
        }
        if (idolsubscribeArrayListTemp != null && idolsubscribeArrayListTemp.size() > 0) {
            IdolsubscribeDetail idolsubscribeDetail2 = new IdolsubscribeDetail();
            idolsubscribeDetail2.setItemType(0);
            StarFeedSubscribeEntity idolsubscribeDetailEntity2 = new StarFeedSubscribeEntity();
            idolsubscribeDetailEntity2.isAd = false;
            idolsubscribeDetailEntity2.setItemType(idolsubscribeDetail2.getItemType());
            idolsubscribeDetailEntity2.idolsubscribeDetail = idolsubscribeDetail2;
            idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity2);
        }

        // 轮播图
        if (lunbotu != null && lunbotu.size() > 0) {
            Logs.i(">>++addAd lunbotu.size ==" + MainFragmentMainsubscribe.this.lunbotu.size());
            // The banner list is rebuilt from scratch on each call, so banner entries and a
            // previous ad do not pile up.
            if (videoBannerEntityList != null) {
                videoBannerEntityList.clear();
            }
            for (int i = 0; i < MainFragmentMainsubscribe.this.lunbotu.size(); i++) {
                MainFoundLunbotuNewItem lunbotuNewItem = MainFragmentMainsubscribe.this.lunbotu.get(i);
                String imgUpload = lunbotuNewItem.getImg_upload();
                String title = lunbotuNewItem.getTitle();
                String starTag = lunbotuNewItem.getStar_tag();
                VideoBannerEntity videoBannerEntity = new VideoBannerEntity<>(imgUpload, title, starTag);
                videoBannerEntity.isAd = false;
                videoBannerEntity.data = lunbotuNewItem;
                videoBannerEntityList.add(videoBannerEntity);
            }
            // 广告
            if (apiBannerViewList != null && !apiBannerViewList.isEmpty()) {
                ApiBannerView apiView = apiBannerViewList.get(0);
                String title = apiView.getAdTitle();
                // An ad slot has no image url of its own; the ad view is carried in adView
                // instead.
                VideoBannerEntity videoBannerEntity = new VideoBannerEntity<>("", title, "广告");
                videoBannerEntity.isAd = true;
                videoBannerEntity.adView = apiView;
                // The ad's show location counts from 1. A location of 0 gives -1, which falls back
                // to default_ad_position.
                int pos = apiView.getAdShowLocation() - 1;
                if (pos == -1) {
                    pos = default_ad_position;
                }
                // pos equal to the size is still a valid insert index. For example, with 4
                // banners, location 3 gives index 2 and becomes the third slide, location 5 gives
                // index 4 and goes last, and location 9 gives index 8, which is simply appended.
                if (pos < videoBannerEntityList.size() + 1) {
                    videoBannerEntityList.add(pos, videoBannerEntity);
                } else {
                    videoBannerEntityList.add(videoBannerEntity);
                }
            }
            // 轮播图
            IdolsubscribeDetail idolsubscribeDetail3 = new IdolsubscribeDetail();
            idolsubscribeDetail3.setItemType(14);
            StarFeedSubscribeEntity idolsubscribeDetailEntity3 = new StarFeedSubscribeEntity();
            idolsubscribeDetailEntity3.isAd = false;
            idolsubscribeDetailEntity3.setItemType(idolsubscribeDetail3.getItemType());
            idolsubscribeDetailEntity3.idolsubscribeDetail = idolsubscribeDetail3;
            idolsubscribeDetailArrayListTemp.add(0, idolsubscribeDetailEntity3);
        }

        // The adapter's list object is refilled in place rather than replaced.
        if (idolsubscribeDetailArrayList != null && idolsubscribeDetailArrayList.size() > 0) {
            idolsubscribeDetailArrayList.clear();
        }
        if (idolsubscribeDetailArrayListTemp != null && idolsubscribeDetailArrayListTemp.size() > 0) {
            for (int i = 0; i < idolsubscribeDetailArrayListTemp.size(); i++) {
                idolsubscribeDetailArrayList.add(idolsubscribeDetailArrayListTemp.get(i));
            }
        }

        mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailSquare(idolsubscribeDetailSquare);
        mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailPush(idolsubscribeDetailPush);
        mainFragmentMainsubscribeAdapter.setIdolsubscribeArrayList(idolsubscribeArrayList);
        mainFragmentMainsubscribeAdapter.setIdolsubscribeDetailArrayList(idolsubscribeDetailArrayList);
        mainFragmentMainsubscribeAdapter.setVideoBannerEntities(videoBannerEntityList);
        mainFragmentMainsubscribeAdapter.setSysTime(sysTime);
        mainFragmentMainsubscribeAdapter.setContainFooterView(containFooterView);
        // These flags make the adapter rebuild the banner, because its entries were recreated
        // above.
        mainFragmentMainsubscribeAdapter.setNeedLunbotuDatasetChanged(true);
        mainFragmentMainsubscribeAdapter.setNeedRefreshLunbotuTop(true);
        mainFragmentMainsubscribeAdapter.notifyDataSetChanged();

        // Hide the loading hint and show the list, now that data is in place.
        refreshRelativeLayout.setVisibility(View.INVISIBLE);
        refreshTextView.setVisibility(View.INVISIBLE);
        pullToRefreshListView.setVisibility(View.VISIBLE);
        // 停止刷新
        pullToRefreshListView.onRefreshComplete();
    }

    /**
     * Loads the banner data, then always continues with the recommended data, on success and on
     * error alike, so a banner failure never blocks the feed.
     */
    private void startInitLunbotutop() {
        Logs.i("startInitLunbotutop");
        String url = "http://data.example/api_mobile.php?action=discovery_v5_9_banner";
        Observable<MainFoundLunbotuNew> observable = RetrofitUtil.getRetrofit().create(ApiService.class).getsocialLunbotutop(url, new HashMap<>());
        IdolHttpRequest.getInstance();
        IdolHttpRequest.setSubscribe(observable, new Observer<MainFoundLunbotuNew>() {
            @Override
            public void onCompleted() {
                Logs.i(">>++startInitLunbotutop onCompleted++>>");
            }

            @Override
            public void onError(Throwable e) {
                Logs.i(">>++startInitLunbotutop onError e++>>" + e.toString());
                // On error the banner is emptied, so addAd will leave out the banner row.
                if (lunbotu != null) {
                    lunbotu.clear();
                }
                startInitHomepageRecommendDataTask(currentMode);
            }

            @Override
            public void onNext(MainFoundLunbotuNew response) {
                Logs.i(">>++startInitLunbotutop onNext response++>>" + response);
                // An empty or missing list keeps the previous banners and skips the cache write.
                if (response != null && response.getList() != null && response.getList().length > 0) {
                    Logs.i(">>++startInitLunbotutop onNext response.getList.length++>>" + response.getList().length);
                    if (lunbotu != null) {
                        lunbotu.clear();
                    }
                    for (int i = 0; i < response.getList().length; i++) {
                        lunbotu.add(response.getList()[i]);
                    }

                    // 把轮播图数据保存到SharedPreference缓存里
                    MainFragmentMainsubscribeParamSharedPreference.getInstance().setIdolsubscribeLunbotuNew(IdolApplication.getContext(), response);
                }
                // 加载推荐数据
                startInitHomepageRecommendDataTask(currentMode);
            }
        });
    }


    //------------------SDK广告-----------------------------------------------------------------------------
    private List<ApiBannerView> apiBannerViewList;
    private ApiBannerAD apiBannerAD;

    /**
     * First step of the ad chain: banner ad, then feed ad, then addAd. Both load and no-ad
     * continue to requestFeedAd.
     */
    private void requestBannerAd() {
        Logs.i("requestBannerAd");
        // Cleared first so an ad from an earlier load is not placed into the banner if this load
        // returns no ad.
        apiBannerViewList = null;
        int channel = 34;
        apiBannerAD = new ApiBannerAD(getContext(), null, null, channel, new ApiBannerAdListener() {
            @Override
            public void onApiLoadSuccess(List<ApiBannerView> list) {
                apiBannerViewList = list;
                requestFeedAd();
            }

            @Override
            public void onApiNoAd() {
                requestFeedAd();
            }

            // Finds the slide holding the clicked ad. If several match, the last one wins. If none
            // match, 0 is reported.
            @Override
            public void onApiADClicked(ApiBannerView apiBannerView) {
                int position = 0;
                if (videoBannerEntityList != null && videoBannerEntityList.size() > 0) {
                    for (int i = 0; i < videoBannerEntityList.size(); i++) {
                        VideoBannerEntity videoBannerEntity = videoBannerEntityList.get(i);
                        if (videoBannerEntity != null) {
                            if (videoBannerEntity.adView != null && videoBannerEntity.adView instanceof ApiBannerView) {
                                ApiBannerView apiView = (ApiBannerView) videoBannerEntity.adView;
                                Logger.LOG("MainFragmentMainsubscribe", ">>>>++++apiView ==" + apiView);
                                Logger.LOG("MainFragmentMainsubscribe", ">>>>++++apiBannerView ==" + apiBannerView);
                                if (apiView != null) {
                                    if (apiView.equalsAd(apiBannerView)) {
                                        position = i;
                                    }
                                }
                            }
                        }
                    }
                }
                Logger.LOG("MainFragmentMainsubscribe", ">>>>++++position ==" + position);
                //  埋点
                SensorStatisticsManager.getInstance().adClickTrack(17, "发现Tab轮播图", position + 1);
            }
        });
        apiBannerAD.loadAd();
    }

    //--------------信息流------------------------
    private ExpressAdPresenter expressAdPresenter;

    private List<ApiTemplateView> apiTemplateViews;
    private List<NativeExpressADView> nativeExpressADViews;

    /**
     * Index 2 is the third banner slide. It is used when the ad gives no show location.
     */
    private int default_ad_position = 2;

    /**
     * Second step of the chain. addAd only runs from a loaded callback while pageListOri has
     * items. With no ad, onNoAD leaves the list as it is.
     */
    private void requestFeedAd() {
        Logs.i("requestFeedAd");
        // Reset so a list from an earlier load is not reused.
        apiTemplateViews = null;
        nativeExpressADViews = null;
        AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(36, "idol_gdt_open_subscribe_list", "2020037455499165", adSize, 2);
        expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, "", "", new ExpressListener() {
            @Override
            public void onApiLoaded(List<ApiTemplateView> list) {
                Logs.d("ExpressAdPresenter onApiLoaded " + list.size());
                if (pageListOri != null && pageListOri.size() > 0) {
                    apiTemplateViews = list;
                    addAd(idolsubscribeDetailListOriAdresult, pageListOri, apiTemplateViews, null);
                }
            }

            @Override
            public void onSdkLoaded(List<NativeExpressADView> list) {
                Logs.d("ExpressAdPresenter onSdkLoaded " + list.size());
                if (pageListOri != null && pageListOri.size() > 0) {
                    nativeExpressADViews = list;
                    addAd(idolsubscribeDetailListOriAdresult, pageListOri, null, nativeExpressADViews);
                }
            }

            @Override
            public void onApiClicked(ApiTemplateView apiTemplateView) {
                Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
            }

            @Override
            public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
            }

            @Override
            public void onApiClose(ApiTemplateView apiTemplateView) {
                Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);

                // The same broadcast as in onSdkClose: a close from either ad source sends action
                // idol_ad_close_dialog with type 9.
                Intent intentCloseDialog = new Intent();
                intentCloseDialog.setAction("idol_ad_close_dialog");
                Bundle bundleCloseDialog = new Bundle();
                bundleCloseDialog.putInt("type", 9);
                intentCloseDialog.putExtras(bundleCloseDialog);
                IdolApplication.getContext().sendBroadcast(intentCloseDialog);
            }

            @Override
            public void onSdkClose(NativeExpressADView nativeExpressADView) {
                Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);

                Intent intentCloseDialog = new Intent();
                intentCloseDialog.setAction("idol_ad_close_dialog");
                Bundle bundleCloseDialog = new Bundle();
                bundleCloseDialog.putInt("type", 9);
                intentCloseDialog.putExtras(bundleCloseDialog);
                IdolApplication.getContext().sendBroadcast(intentCloseDialog);
            }

            @Override
            public void onNoAD() {
                Logs.d("ExpressAdPresenter onNoAD");
            }
        });
    }
}
