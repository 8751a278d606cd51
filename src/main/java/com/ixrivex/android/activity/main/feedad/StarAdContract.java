/*
 * Declares the view and presenter sides of the star ad screen. The presenter fetches banner and
 * feed ads, and the view receives loaded lists, clicks, closes and errors, which come separately
 * from API and SDK sources.
 */
package com.ixrivex.android.activity.main.feedad;

import com.ixrivex.android.ads.api.banner.ApiBannerView;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.mvp.BasePresenter;
import com.ixrivex.android.mvp.BaseView;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

public interface StarAdContract {
    interface View extends BaseView<Presenter> {

        /**
         * StarAdPresenter checks this before every callback it forwards, and while it returns
         * false the results and events are dropped.
         */
        boolean isActive();

        void showBannerAdSuccess(List<ApiBannerView> apiBanners, List<NativeExpressADView> sdkBanners);

        void showBannerSdkClick(NativeExpressADView ad);

        void showBannerApiClick(ApiBannerView view);

        void showBannerAdError();

        void showFeedAdSuccess(List<ApiTemplateView> apiAds, List<NativeExpressADView> sdkAds);

        void showFeedApiClick(ApiTemplateView view);

        void showFeedSdkClick(NativeExpressADView ad);

        void showFeedApiClose(ApiTemplateView view);

        void showFeedSdkClose(NativeExpressADView ad);

        void showFeedAdError();
    }

    interface Presenter extends BasePresenter {
        void getBannerAd();
        void getFeedAd();
    }
}
