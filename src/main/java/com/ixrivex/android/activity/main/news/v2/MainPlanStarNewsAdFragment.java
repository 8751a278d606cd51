/*
 * Shows one express ad on a star's news detail screen to users whose stored VIP flag is not 1, and
 * clears it when a matching in-app payment broadcast arrives. onCreate reads the star and message
 * ids from the arguments, creates the ad presenter and the star-info task, and registers a
 * receiver. onViewCreated then requests the ad, and its listener puts either an API template view
 * or an SDK view into the bound container and reports one impression per kind. Closing the ad
 * loads star info if it is not yet held, then may open a VIP guide dialog. The receiver registered
 * in onCreate is unregistered in onDestroy, so the two must stay paired.
 */
package com.ixrivex.android.activity.main.news.v2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.BaseFragment;
import com.ixrivex.android.activity.main.dialog.IdolAdcloseDialog;
import com.ixrivex.android.activity.main.dialog.VipGuideDialog;
import com.ixrivex.android.activity.main.news.v2.task.StarInfoSingleDataCallback;
import com.ixrivex.android.activity.main.news.v2.task.StarInfoSingleDataTask;
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.apis.bean.StarInfoListItem;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 明星详情界面，新闻板块广告展示
 *
 */

public class MainPlanStarNewsAdFragment extends BaseFragment {

    /**
     * Null until ButterKnife.bind runs in onCreateView, which is why the receiver checks it before
     * use.
     */
    FrameLayout adContainer;

    private ExpressAdPresenter expressAdPresenter;

    // 明星相关信息
    private int starId;
    // 消息id
    private String messageId;

    /**
     * Each flag starts at 0 and becomes 1 on the first impression of its kind, so later loads of
     * the same kind in this fragment instance are not reported again.
     */
    private int hasApiAdReport; // API 广告上报标识
    private int hasSdkAdReport; // SDK 广告上报标识

    private IdolAdcloseDialog idolAdcloseDialog;

    private StarInfoSingleDataTask starInfoSingleDataTask;
    private MainReceiver mainReceiver;

    private StarInfoListItem starInfoListItem;

    /**
     * Becomes true at the end of onViewCreated, whether or not an ad was requested.
     */
    public boolean init;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onCreate");
        super.onCreate(savedInstanceState);
        // Without arguments starId stays 0 and messageId stays null, and both are still passed to
        // the ad request.
        if (getArguments() != null) {
            starId = getArguments().getInt("starid");
            messageId = getArguments().getString("messageid");
        }
        expressAdPresenter = new ExpressAdPresenter();
        starInfoSingleDataTask = new StarInfoSingleDataTask();

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("idol_vip_pay_done");
        mainReceiver = new MainReceiver();
        // From API 33 a runtime receiver must declare whether it is exported, and
        // RECEIVER_NOT_EXPORTED keeps it to this app; older versions instead require senders to
        // hold the permission named in IdolBroadcastConfig.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            getActivity().registerReceiver(mainReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            getActivity().registerReceiver(mainReceiver, intentFilter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onCreateView");

        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_news_ad, container, false);
        // Fills adContainer; requestAd runs later in onViewCreated, so the container exists by the
        // time ad callbacks arrive.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Logs.i("BaseFragment", "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        // Built here so showCloseAdDialog usually finds it; that method rebuilds it if it is null.
        idolAdcloseDialog = new IdolAdcloseDialog.Builder(getContext()).create();

        // Only a stored value of exactly 1 counts as VIP; any other value, including an unset one,
        // leads to an ad request.
        if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1) {
            // 非VIP用户加载广告
            requestAd();
        }

        init = true;
    }

    private void requestAd() {
        // Width and height are copied from the SIZE_8 preset.
        AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
        AdRequestEntity adRequestEntity = new AdRequestEntity(
                3, "idol_gdt_open_news_detail", "YOUR_GDT_PLACEMENT_ID", adSize, 1);
        // The star id is sent as a string, so 42 becomes "42"; the listener below handles
        // whichever source answers, API or SDK.
        expressAdPresenter.requestExpress(getContext(), adRequestEntity, ExpressViewType.LEFT_IMAGE,
                starId + "", messageId, new ExpressListener() {
                    @Override
                    public void onApiLoaded(List<ApiTemplateView> apiTemplateViewList) {
                        Logs.d("ExpressAdPresenter onApiLoaded " + apiTemplateViewList.size());
                        // Only the first view in the list is shown; an empty list or a null first
                        // entry leaves the container as it was.
                        if (!apiTemplateViewList.isEmpty()) {
                            ApiTemplateView apiTemplateView = apiTemplateViewList.get(0);
                            if (apiTemplateView == null) {
                                return;
                            }

                            // 防复用
                            if (adContainer.getChildCount() > 0) {
                                adContainer.removeAllViews();
                            }
                            // Both steps are needed because addView throws IllegalStateException
                            // for a view that already has a parent, which can happen when the same
                            // view is delivered again.
                            if (apiTemplateView.getParent() != null) {
                                ((ViewGroup) apiTemplateView.getParent()).removeView(apiTemplateView);
                            }
                            // 展示广告
                            adContainer.addView(apiTemplateView);

                            // The API path both calls reportTrack on the view and sends the
                            // analytics ad event, using the same arguments as the SDK path.
                            if (hasApiAdReport == 0) {
                                hasApiAdReport = 1;
                                apiTemplateView.reportTrack();
                                SensorStatisticsManager.getInstance()
                                        .adTrack(starId, 4, "新闻详情");
                            }
                        }
                    }

                    @Override
                    public void onSdkLoaded(List<NativeExpressADView> nativeExpressADViewList) {
                        Logs.d("ExpressAdPresenter onSdkLoaded " + nativeExpressADViewList.size());
                        if (!nativeExpressADViewList.isEmpty()) {
                            NativeExpressADView nativeExpressADView = nativeExpressADViewList.get(0);
                            if (nativeExpressADView == null) {
                                return;
                            }

                            if (adContainer.getChildCount() > 0) {
                                adContainer.removeAllViews();
                            }
                            if (nativeExpressADView.getParent() != null) {
                                ((ViewGroup) nativeExpressADView.getParent()).removeView(nativeExpressADView);
                            }
                            adContainer.addView(nativeExpressADView);
                            // render() is called only after the view is attached; unlike the API
                            // path, no reportTrack call is made.
                            nativeExpressADView.render();

                            if (hasSdkAdReport == 0) {
                                hasSdkAdReport = 1;
                                SensorStatisticsManager.getInstance()
                                        .adTrack(starId, 4, "新闻详情");
                            }
                        }
                    }

                    @Override
                    public void onApiClicked(ApiTemplateView apiTemplateView) {
                        Logs.d("ExpressAdPresenter onApiClicked " + apiTemplateView);
                        // Clicks are reported on every call, with no once-only flag, for both ad
                        // kinds.
                        SensorStatisticsManager.getInstance()
                                .adClickTrack(starId, 4, "新闻详情");
                    }

                    @Override
                    public void onSdkClicked(NativeExpressADView nativeExpressADView) {
                        Logs.d("ExpressAdPresenter onSdkClicked " + nativeExpressADView);
                        SensorStatisticsManager.getInstance()
                                .adClickTrack(starId, 4, "新闻详情");
                    }

                    @Override
                    public void onApiClose(ApiTemplateView apiTemplateView) {
                        Logs.d("ExpressAdPresenter onApiClose " + apiTemplateView);

                        // Both close callbacks lead to the same dialog flow; the ad view is not
                        // removed from the container here.
                        showCloseAdDialog();
                    }

                    @Override
                    public void onSdkClose(NativeExpressADView nativeExpressADView) {
                        Logs.d("ExpressAdPresenter onSdkClose " + nativeExpressADView);

                        showCloseAdDialog();
                    }

                    @Override
                    public void onNoAD() {
                        // When no ad is returned, the container is left unchanged.
                        Logs.d("ExpressAdPresenter onNoAD");
                    }
                });
    }

    /**
     * 广告关闭弹框
     */
    private void showCloseAdDialog() {
        // Guards against a null dialog; the dialog built here is not shown by this method.
        if (idolAdcloseDialog == null) {
            idolAdcloseDialog = new IdolAdcloseDialog.Builder(getContext()).create();
        }
        // The VIP check needs star info; without it getStarInfo fetches the data and calls back
        // into this method, so the check runs on that second pass.
        if (starInfoListItem != null) {
            Logs.i(">>>>>>++++++starInfoListItem != null>>>>>>");
            IdolUtilstatistical.initUpUserVipFeedAdView(starInfoListItem);
            // The listener is passed with the argument 1; only a privilegeStatus of 0 opens the
            // guide dialog, and any other value does nothing.
            IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
                @Override
                public void privilegeStatus(int privilegeStatus) {
                    if (privilegeStatus == 0) {
                        if (starInfoListItem != null) {
                            // 神策VIP特权事件触发
                            IdolUtilstatistical.initUpUserVipFeedAdClick(starInfoListItem);
                            VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
                            vipGuideDialog.setFrom(1);
                            vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
                                @Override
                                public void confirmClick() {
                                    IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                                }

                                @Override
                                public void dismissed() {

                                }
                            });
                            vipGuideDialog.show();
                        }
                    }
                }
            }, 1);
        } else {
            // If the fetch fails or returns null, nothing more happens and closing the ad stays
            // silent.
            getStarInfo();
        }
    }

    private void getStarInfo() {
        starInfoSingleDataTask.getStarSingleData(starId, new StarInfoSingleDataCallback() {
            @Override
            public void getStarSingleDataSuccess(StarInfoListItem info) {
                // Null results are ignored, so the callback cannot call showCloseAdDialog without
                // data and start another fetch.
                if (info != null) {
                    starInfoListItem = info;
                    showCloseAdDialog();
                }
            }

            @Override
            public void getStarSingleDataError() {

            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mainReceiver != null) {
            // getActivity() is still attached during onDestroy, so the receiver is unregistered on
            // the same activity it was registered on.
            getActivity().unregisterReceiver(mainReceiver);
        }
    }

    /**
     * An inner, non-static class so it can reach the fragment's adContainer.
     */
    class MainReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("idol_vip_pay_done".equals(intent.getAction())) {
                Bundle bundle = intent.getExtras();
                if (bundle != null) {
                    int vipType = bundle.getInt("type");
                    // Only a type extra of 5 clears the container; other values, or a broadcast
                    // with no extras, leave the ad in place.
                    if (vipType == 5) {
                        if (adContainer != null) {
                            adContainer.removeAllViews();
                        }
                    }
                }
            }
        }
    }

}
