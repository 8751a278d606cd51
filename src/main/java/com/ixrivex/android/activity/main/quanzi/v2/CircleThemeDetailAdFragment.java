/*
 * Shows one express ad for topic detail in a FrameLayout, but only to users whose VIP flag is not
 * 1. The ad comes either as an API template view or as an SDK NativeExpressADView. Each source
 * reports its impression once per fragment instance, and clicks are reported every time. Closing
 * an ad asks the VIP privilege task for a status, and a status of 0 shows a VIP guide dialog. A
 * receiver registered in onCreate and unregistered in onDestroy clears the ad when an
 * "idol_vip_pay_done" broadcast carries type 6.
 */
package com.ixrivex.android.activity.main.quanzi.v2;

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
import com.ixrivex.android.activity.main.vip.IdolMainVipPrivilegeTask;
import com.ixrivex.android.ads.api.template.ApiTemplateView;
import com.ixrivex.android.ads.entity.AdRequestEntity;
import com.ixrivex.android.ads.entity.AdSize;
import com.ixrivex.android.ads.entity.AdSizeFactory;
import com.ixrivex.android.ads.entity.ExpressViewType;
import com.ixrivex.android.ads.presenter.ExpressAdPresenter;
import com.ixrivex.android.ads.presenter.Listener.ExpressListener;
import com.ixrivex.android.ads.report.SensorStatisticsManager;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.config.IdolBroadcastConfig;
import com.ixrivex.android.config.sharedpreference.UserParamSharedPreference;
import com.ixrivex.android.util.IdolUtilstatistical;
import com.ixrivex.android.util.logger.Logs;
import com.qq.e.ads.nativ.NativeExpressADView;

import java.util.List;

/**
 * 主题详情 广告
 */

public class CircleThemeDetailAdFragment extends BaseFragment {
  /**
   * Package-private so the view binding class can assign it after inflation in onCreateView.
   */
  FrameLayout adContainer;

  /**
   * Read from the "qzId" argument and passed with the ad request; it stays null when the fragment
   * has no arguments.
   */
  private String qzId;
  private String collectionId;
  private ExpressAdPresenter expressAdPresenter;
  private IdolAdcloseDialog idolAdcloseDialog;

  private MainReceiver mainReceiver;

  /**
   * Flags of 0 or 1 that limit impression tracking to one report per source, even if a loaded
   * callback fires again.
   */
  private int hasApiAdReport = 0; //com adTrack
  private int hasSdkAdReport = 0; //sdk adTrack

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    if (getArguments() != null) {
      qzId = getArguments().getString("qzId");
      collectionId = getArguments().getString("collectionId");
    }

    expressAdPresenter = new ExpressAdPresenter();

    IntentFilter filter = new IntentFilter();
    filter.addAction("idol_vip_pay_done");
    mainReceiver = new MainReceiver();
    // On API 33 and later, RECEIVER_NOT_EXPORTED keeps other apps from reaching this receiver.
    // Older versions instead require senders to hold the permission from IdolBroadcastConfig. The
    // null handler runs onReceive on the main thread.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getActivity().registerReceiver(mainReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
    } else {
        getActivity().registerReceiver(mainReceiver, filter, IdolBroadcastConfig.RECEIVER_NOT_EXPORTED_PERMISSION, null);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View rootView = inflater.inflate(R.layout.fragment_circle_theme_detail_ad, container, false);
    ButterKnife.bind(this, rootView);
    return rootView;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Built here in advance; showCloseAdDialog builds it again if it is null.
    idolAdcloseDialog = new IdolAdcloseDialog.Builder(getContext()).create();

    // A VIP flag of 1 skips the request entirely, so the container stays empty; any other value
    // requests an ad.
    if (UserParamSharedPreference.getInstance().getUserIsVip(IdolApplication.getContext()) != 1) {
      requestAd();
    }
  }

  private void requestAd() {
    AdSize adSize = new AdSize(AdSizeFactory.SIZE_8.getWidth(), AdSizeFactory.SIZE_8.getHeight());
    AdRequestEntity adRequestEntity = new AdRequestEntity(4, "idol_gdt_open_huati_detail", "YOUR_AD_APP_ID", adSize, 1);
    // Requests a LEFT_IMAGE express ad for this qzId. The listener below fills adContainer from
    // whichever source answers.
    expressAdPresenter.requestExpress(getContext(), adRequestEntity, ExpressViewType.LEFT_IMAGE, "", qzId, new ExpressListener() {
      @Override
      public void onApiLoaded(List<ApiTemplateView> templateViewList) {
        Logs.d("ExpressAdPresenter onApiLoaded " + templateViewList.size());

        // Only the first view is used; an empty list or a null first item leaves the container as
        // it was.
        if (!templateViewList.isEmpty()) {
          ApiTemplateView expressADView = templateViewList.get(0);
          if (expressADView == null) {
            return;
          }
          if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
          }
          // A View can have only one parent, and addView throws IllegalStateException if it still
          // has one, so the view is detached first.
          if (expressADView.getParent() != null) {
            ((ViewGroup) expressADView.getParent()).removeView(expressADView);
          }

          adContainer.addView(expressADView);

          // Sends the API view's own track report and the sensor impression together, only on the
          // first API load.
          if (hasApiAdReport == 0) {
            hasApiAdReport = 1;
            expressADView.reportTrack(); //com ad tracker

            //sensor ad tracker
            SensorStatisticsManager.getInstance().adTrack(5, "\u8bdd\u9898\u8be6\u60c5");
          }
        }
      }

      @Override
      public void onSdkLoaded(List<NativeExpressADView> nativeExpressADViews) {
        Logs.d("ExpressAdPresenter onSdkLoaded " + nativeExpressADViews.size());

        if (!nativeExpressADViews.isEmpty()) {
          NativeExpressADView expressADView = nativeExpressADViews.get(0);
          if (expressADView == null) {
            return;
          }

          if (adContainer.getChildCount() > 0) {
            adContainer.removeAllViews();
          }
          if (expressADView.getParent() != null) {
            ((ViewGroup) expressADView.getParent()).removeView(expressADView);
          }

          adContainer.addView(expressADView);
          // Only the SDK view is rendered after being added; the API template view is added
          // without a render call.
          expressADView.render();

          if (hasSdkAdReport == 0) {
            hasSdkAdReport = 1;
            //sensor track
            SensorStatisticsManager.getInstance().adTrack(5, "\u8bdd\u9898\u8be6\u60c5");
          }
        }
      }

      // Click tracking has no once-flag, so every click is reported.
      @Override
      public void onApiClicked(ApiTemplateView expressADView) {
        Logs.d("ExpressAdPresenter onApiClicked " + expressADView);
        //sensor ad tracker
        SensorStatisticsManager.getInstance().adClickTrack(5, "\u8bdd\u9898\u8be6\u60c5");
      }

      @Override
      public void onSdkClicked(NativeExpressADView expressADView) {
        Logs.d("ExpressAdPresenter onSdkClicked " + expressADView);

        //sensor ad tracker
        SensorStatisticsManager.getInstance().adClickTrack(5, "\u8bdd\u9898\u8be6\u60c5");
      }

      // Both close callbacks only open the privilege check; the ad view stays in the container.
      @Override
      public void onApiClose(ApiTemplateView expressADView) {
        Logs.d("ExpressAdPresenter onApiClose " + expressADView);
        showCloseAdDialog();
      }

      @Override
      public void onSdkClose(NativeExpressADView expressADView) {
        Logs.d("ExpressAdPresenter onSdkClose " + expressADView);
        showCloseAdDialog();
      }

      @Override
      public void onNoAD() {
        Logs.d("ExpressAdPresenter onNoAD ");
      }
    });
  }

  /**
   * Checks VIP privilege through IdolMainVipPrivilegeTask. Only status 0 posts the guide dialog
   * onto adContainer's message queue, so it is built and shown on the UI thread; any other status
   * does nothing.
   */
  private void showCloseAdDialog() {
    if (idolAdcloseDialog == null) {
      idolAdcloseDialog = new IdolAdcloseDialog.Builder(getContext()).create();
    }

    IdolMainVipPrivilegeTask.initVipPrivilege(new IdolMainVipPrivilegeTask.InitVipPrivilegeListener() {
      @Override
      public void privilegeStatus(int status) {
        if (status == 0) {
          adContainer.post(new Runnable() {
            @Override
            public void run() {
              VipGuideDialog vipGuideDialog = new VipGuideDialog(getActivity());
              vipGuideDialog.setFrom(1);//广告
              vipGuideDialog.setEventListener(new VipGuideDialog.EventListener() {
                @Override
                public void dismissed() {

                }

                @Override
                public void confirmClick() {
                  IdolUtilstatistical.getInstance().sensorIdolPrivilegefeedAdclick();
                }
              });
              vipGuideDialog.show();
            }
          });
        }
      }
    }, 1);
  }

  /**
   * Inner class, so onReceive can clear this fragment's adContainer directly.
   */
  class MainReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      final String action = intent.getAction();
      if (("idol_vip_pay_done").equals(action)) {
        Bundle bundle = intent.getExtras();
        if (bundle == null) {
          return;
        }
        // getInt returns 0 when "type" is absent, so such a broadcast leaves the ad in place.
        int type = bundle.getInt("type");
        if (type == 6) {
          adContainer.removeAllViews();
        }
      }
    }
  }

  /**
   * Balances the registration in onCreate; the receiver is always created there, so it is
   * unregistered here.
   */
  @Override
  public void onDestroy() {
    super.onDestroy();

    if (mainReceiver != null) {
      getActivity().unregisterReceiver(mainReceiver);
    }
  }
}
