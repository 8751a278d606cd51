package com.ixrivex.android.activity.main.movie;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.RelativeLayout;
import com.ixrivex.android.activity.main.base.BaseActivity;
import com.ixrivex.android.ads.api.template.ApiTemplateAD;
import com.ixrivex.android.ads.api.template.ApiTemplateADListener;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.GetHotMoviesDetailResponse;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolGlobalConfig;
import com.ixrivex.android.util.logger.Logger;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;
import java.util.List;

public class IdolMoviesDetailActivity extends BaseActivity {
    private RelativeLayout view;
    private String collectionId;
    private Context context = null;

    private ExpressAdPresenter expressAdPresenter;
    private List<NativeExpressADView> nativeExpressADViews;
    private List<ApiTemplateView> apiTemplateViews;

    private List<ApiTemplateView> apiCommentView;
    private ApiTemplateAD apiCommentAd;

    private List<ApiTemplateView> apiMoreCommentView;
    private ApiTemplateAD apiMoreCommentAd;

    myHandler handler = new myHandler(this);

    /**
     * 请求广告
     */
    private void requestAd() {
        try {
            // When third-party ads are off this returns before any 184110 message is sent, so the
            // handler never gets the ad-ready signal from here.
            if (!IdolGlobalConfig.THIRD_AD_OPEN) {
                return;
            }
            // Both result lists are cleared first so that results from an earlier request are not
            // shown with the new one. The handler should only see fresh values or null.
            apiTemplateViews = null;
            nativeExpressADViews = null;

            AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
            AdRequestEntity adRequestEntity = new AdRequestEntity(20, "idol_gdt_open_hot_movie_detail", "YOUR_GDT_POSITION_ID", adSize, 1);
            expressAdPresenter.requestExpress(context, adRequestEntity, ExpressViewType.LEFT_IMAGE, "", collectionId, new ExpressListener() {
                /**
                 * 接口广告回调
                 * @param mApiTemplateViews
                 */
                @Override
                public void onApiLoaded(List<ApiTemplateView> mApiTemplateViews) {
                    Logs.d("ExpressAdPresenter onApiLoaded " + mApiTemplateViews.size());
                    apiTemplateViews = mApiTemplateViews;
                    // The API result, the SDK result and the no-ad case all send the same 184110
                    // message. The handler tells them apart only by which list is non-null.
                    handler.sendEmptyMessage(184110);
                }

                /**
                 * 腾讯SDK广告回调
                 * @param mNativeExpressADViews
                 */
                @Override
                public void onSdkLoaded(List<NativeExpressADView> mNativeExpressADViews) {
                    Logs.d("ExpressAdPresenter onSdkLoaded " + mNativeExpressADViews.size());
                    nativeExpressADViews = mNativeExpressADViews;
                    handler.sendEmptyMessage(184110);
                }

                @Override
                public void onApiClicked(ApiTemplateView mApiTemplateView) {
                    Logs.d("ExpressAdPresenter onApiClicked " + mApiTemplateView);
                    // API and SDK clicks report the same code 6 and label, so statistics do not
                    // tell the two sources apart.
                    SensorStatisticsManager.getInstance().adClickTrack(6, "影视库详情");
                }

                @Override
                public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                    Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
                    SensorStatisticsManager.getInstance().adClickTrack(6, "影视库详情");
                }

                @Override
                public void onApiClose(ApiTemplateView mApiTemplateView) {
                    Logs.d("ExpressAdPresenter onApiClose " + mApiTemplateView);
                    // API and SDK closes send an identical broadcast (type 7 plus this collection
                    // id), so the receiver treats both the same way.
                    Intent intent = new Intent();
                    intent.setAction("idol_ad_close_dialog");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("_id", collectionId);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                }

                @Override
                public void onSdkClose(NativeExpressADView nativeExpressADView) {
                    Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);
                    Intent intent = new Intent();
                    intent.setAction("idol_ad_close_dialog");
                    Bundle bundle = new Bundle();
                    bundle.putInt("type", 7);
                    bundle.putString("_id", collectionId);
                    intent.putExtras(bundle);
                    IdolApplication.getContext().sendBroadcast(intent);
                }

                @Override
                public void onNoAD() {
                    Logs.d("ExpressAdPresenter onNoAD ");
                    // On no ad both lists stay null, but 184110 is still sent so the handler moves
                    // on.
                    handler.sendEmptyMessage(184110);
                }
            });
        } catch (Exception e) {
            Logs.i("广告加载错误 e == " + e.toString());
            // A failure while building the request also sends 184110, with whatever the lists hold
            // at that point.
            handler.sendEmptyMessage(184110);
        }
    }


    public void requestCommentAd() {
        // Cleared before loading so a failed load cannot leave the previous comment ad in place.
        apiCommentView = null;
        apiCommentAd = new ApiTemplateAD(this, null, collectionId, 23, ExpressViewType.FULL_IMAGE, new ApiTemplateADListener() {
            /**
             * 接口广告回调
             * @param mApiTemplateViews
             */
            @Override
            public void onApiLoaded(List<ApiTemplateView> mApiTemplateViews) {
                apiCommentView = mApiTemplateViews;
                // 18410 means the comment slot loaded and 18414 means it has no ad. The "more
                // comments" slot uses 180410/180414, so the handler can tell the two slots apart
                // even though both request position 23 with FULL_IMAGE.
                handler.sendEmptyMessage(18410);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(18414);
            }

            @Override
            public void onApiADClicked(ApiTemplateView mApiTemplateView) {

            }


            @Override
            public void onApiADClosed(ApiTemplateView mApiTemplateView) {

            }
        }).loadAd();
    }


    private void requestMoreCommentAd() {
        // Cleared before loading, for the same reason as apiCommentView.
        apiMoreCommentView = null;
        apiMoreCommentAd = new ApiTemplateAD(this, null, collectionId, 23, ExpressViewType.FULL_IMAGE, new ApiTemplateADListener() {
            /**
             * 接口广告回调
             * @param mApiTemplateViews
             */
            @Override
            public void onApiLoaded(List<ApiTemplateView> mApiTemplateViews) {
                apiMoreCommentView = mApiTemplateViews;
                handler.sendEmptyMessage(180410);
            }

            @Override
            public void onApiNoAd() {
                handler.sendEmptyMessage(180414);
            }

            @Override
            public void onApiADClicked(ApiTemplateView mApiTemplateView) {

            }


            @Override
            public void onApiADClosed(ApiTemplateView mApiTemplateView) {

            }
        }).loadAd();
    }



    /**
     * Maps the detail response type to the page layout type: 1 stays 1, 2 stays 2, 3 and 5 both
     * give 3, any other value gives 2, and a null response gives 0. For example, type 5 returns 3
     * and type 4 returns 2.
     */
    private int getMovieType(GetHotMoviesDetailResponse resp){
        int movieType = 0;
        // Defaults to 0 when resp is null, and 0 matches none of the explicit branches below.
        int respType = 0;
        if(resp != null){
            respType = Integer.valueOf(resp.getType());
        }

        if(resp != null && respType == 1){
            movieType = 1;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_MOVIE>>>>>");
        }else if(resp != null && respType == 2){
            movieType = 2;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_TV_PLAY>>>>>");
        }else if(resp != null && respType == 3){
            movieType = 3;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_VARIETY>>>>>");
        }else if(resp != null && respType == 5){
            movieType = 3;
            Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++TYPE == GetHotMoviesDetailResponse.HOT_MOVIES_DETAIL_TYPE_PROGRAM>>>>>");
        }else if(resp != null){
            // any other type is handled like a TV play
            movieType = 2;
        }

        return movieType;

    }


    @Override
    protected void onStart() {
        Logger.LOG("IdolMoviesDetailActivity", ">>>>>>++++++onStart>>>>>>");
        super.onStart();
    }

}
