/*
 * Fetches banner and feed ads for one star and passes each outcome to a StarAdContract.View. Each
 * request goes through its own sub-presenter with a listener. Every callback logs the event,
 * returns early when the view reports it is no longer active, and otherwise calls the matching
 * show method. Results arrive as separate API and SDK callbacks, each passing its own list and
 * null for the other, so the view must accept either list being null. start issues both requests,
 * and destroy forwards onDestroy to both sub-presenters.
 */
package com.ixrivex.android.activity.main.feedad;

import android.content.Context;

import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.BannerExpressPresenter;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.BannerExpressListener;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import dagger.internal.Preconditions;

import java.util.List;

public class StarAdPresenter implements StarAdContract.Presenter {

    private BannerExpressPresenter bannerExpressPresenter;
    private ExpressAdPresenter expressAdPresenter;
    private StarInfoListItem mCurrentStar;
    private StarAdContract.View mAddTaskView;
    /**
     * Number of feed ads asked for in each request. The three-argument constructor leaves it at 2.
     */
    private int feedAdNum = 2;
    private Context context;

    public StarAdPresenter(StarInfoListItem currentStar,
                           int feedAdNum,
                           StarAdContract.View taskView,
                           Context context) {
        // checkNotNull rejects a null view with the given message. The view is then handed this
        // presenter so it can call getBannerAd and getFeedAd itself.
        mAddTaskView = Preconditions.checkNotNull(taskView, "addTaskView cannot be null!");
        mAddTaskView.setPresenter(this);
        this.mCurrentStar = currentStar;
        this.feedAdNum = feedAdNum;
        this.context = context;
        bannerExpressPresenter = new BannerExpressPresenter();
        expressAdPresenter = new ExpressAdPresenter();
    }

    /**
     * Same wiring as the four-argument constructor, but feedAdNum keeps its initial value of 2.
     */
    public StarAdPresenter(StarInfoListItem currentStar,
                           StarAdContract.View taskView,
                           Context context) {
        mAddTaskView = Preconditions.checkNotNull(taskView, "addTaskView cannot be null!");
        mAddTaskView.setPresenter(this);
        this.mCurrentStar = currentStar;
        this.context = context;
        bannerExpressPresenter = new BannerExpressPresenter();
        expressAdPresenter = new ExpressAdPresenter();
    }

    @Override
    public void start() {
        // Issues the banner request before the feed request, and each reports back only through
        // its own listener.
        getBannerAd();
        getFeedAd();
    }

    @Override
    public void destroy() {
        if (null != bannerExpressPresenter) {
            bannerExpressPresenter.onDestroy();
        }
        if (null != expressAdPresenter) {
            expressAdPresenter.onDestroy();
        }
    }

    @Override
    public void getBannerAd() {
        // While IdolGlobalConfig.THIRD_AD_OPEN is false no banner is requested at all, so the view
        // gets neither a success call nor an error call.
        if (!IdolGlobalConfig.THIRD_AD_OPEN) {
            return;
        }

        // Without a star there is no sid to send, so the request is skipped silently and no error
        // reaches the view.
        if (mCurrentStar == null) {
            return;
        }

        // Asks for one banner, the last argument being the count, at the SIZE_2 dimensions.
        AdSize adSize2 = new AdSize(AdSizeFactory.SIZE_2.getWidth(), AdSizeFactory.SIZE_2.getHeight());
        AdRequestEntity banner = new AdRequestEntity(11, "gdt_homepage_lunbotu", "YOUR_GDT_BANNER_POS_ID", adSize2, 1);
        // The star's sid is sent as a string through concatenation, so sid 42 becomes "42".
        bannerExpressPresenter.requestBanner(context, banner, mCurrentStar.getSid() + "",
                null, new BannerExpressListener() {
                    @Override
                    public void onApiLoaded(List<ApiBannerView> apiBannerViews) {
                        Logs.d("onApiLoaded " + apiBannerViews.size());
                        // Logging runs before the activity check, so events are still logged after
                        // the view is gone. Only the view call is dropped.
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        // API banners are passed with a null SDK list, and onSdkLoaded does the
                        // reverse.
                        mAddTaskView.showBannerAdSuccess(apiBannerViews, null);
                    }

                    @Override
                    public void onSdkLoaded(List<NativeExpressADView> sdkBannerViews) {
                        Logs.d("onSdkLoaded " + sdkBannerViews.size());
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showBannerAdSuccess(null, sdkBannerViews);
                    }

                    @Override
                    public void onApiClicked(ApiBannerView apiBannerView) {
                        Logs.d("onApiClicked " + apiBannerView);
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showBannerApiClick(apiBannerView);
                    }

                    @Override
                    public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                        Logs.d("onSdkClicked " + nativeExpressADView);
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showBannerSdkClick(nativeExpressADView);
                    }

                    @Override
                    public void onNoAD() {
                        Logs.d("onNoAD ");
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        // An empty fill reaches the view as showBannerAdError, but only while the
                        // view is active.
                        mAddTaskView.showBannerAdError();
                    }
                });
    }

    @Override
    public void getFeedAd() {
        // Requests feedAdNum ads. Unlike the banner path, there is no THIRD_AD_OPEN check here.
        getGdtAndApiAd(feedAdNum);
    }

    private void getGdtAndApiAd(int adNum) {
        // Same silent skip as the banner path when no star is set.
        if (mCurrentStar == null) {
            return;
        }

        AdSize adSize5 = new AdSize(AdSizeFactory.SIZE_6.getWidth(), AdSizeFactory.SIZE_6.getHeight());
        // Asks for adNum ads at the SIZE_6 dimensions, rendered with the right-image layout.
        AdRequestEntity nativex = new AdRequestEntity(17, "gdt_homepage_news_feed", "YOUR_GDT_FEED_POS_ID", adSize5, adNum);
        expressAdPresenter.requestExpress(context, nativex, ExpressViewType.RIGHT_IMAGE, mCurrentStar.getSid() + "",
                null, new ExpressListener() {
                    @Override
                    public void onApiLoaded(List<ApiTemplateView> apiTemplateViews) {
                        Logs.d("ExpressAdPresenter onApiLoaded " + apiTemplateViews.size());
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        // Feed results follow the banner pattern: API views arrive with a null SDK
                        // list, and onSdkLoaded does the reverse.
                        mAddTaskView.showFeedAdSuccess(apiTemplateViews, null);
                    }

                    @Override
                    public void onSdkLoaded(List<NativeExpressADView> nativeExpressADViews) {
                        Logs.d("ExpressAdPresenter onSdkLoaded " + nativeExpressADViews.size());
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showFeedAdSuccess(null, nativeExpressADViews);
                    }

                    @Override
                    public void onApiClicked(ApiTemplateView apiTemplateView) {
                        Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showFeedApiClick(apiTemplateView);
                    }

                    @Override
                    public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                        Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showFeedSdkClick(nativeExpressADView);
                    }

                    @Override
                    public void onApiClose(ApiTemplateView apiTemplateView) {
                        Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        // Close events carry the specific closed view, so the view side can act on
                        // that one ad only.
                        mAddTaskView.showFeedApiClose(apiTemplateView);
                    }

                    @Override
                    public void onSdkClose(NativeExpressADView nativeExpressADView) {
                        Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        mAddTaskView.showFeedSdkClose(nativeExpressADView);
                    }

                    @Override
                    public void onNoAD() {
                        Logs.d("ExpressAdPresenter onNoAD ");
                        if (!mAddTaskView.isActive()) {
                            return;
                        }
                        // An empty feed fill reaches the view as showFeedAdError, but only while
                        // the view is active.
                        mAddTaskView.showFeedAdError();
                    }
                });
    }
}
