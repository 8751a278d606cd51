/*
 * Builds and drives a draw-style video ad: a RelativeLayout container holds the ad's video view,
 * centered at the requested size, with an inflated overlay of icon, title, description and action
 * button pinned to its bottom. The constructor takes the ad data, click reporter and video view
 * from ABAdNative. It wires each overlay part to onAdClick through small listener classes, which
 * report the click and then open a web page, a URL or a download dialog according to the ad's
 * interaction type. setInteractionListener must be called before any click or notifyRenderResult,
 * since both call the listener directly.
 */
package com.ab.ads.view;

import android.app.Activity;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.ads.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawExpressAdInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.abnativead.ABAdWebActivity;
import com.ab.ads.abnativead.AlertDialogBuilder;
import com.ab.ads.abnativead.NativeAdLoader;
import com.ab.ads.adapter.DrawExpressVideoAdImpl;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.entity.AdClickInfo;
import com.ab.ads.utils.DensityUtils;
import com.ab.ads.utils.PrefsUtils;
import com.ab.ads.utils.RequestParamUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class DrawExpressAdView {

    private ABAdNative adNative;
    private Button downloadButton;
    private ImageView logoView, markIcon;
    private TextView titleView;
    private TextView descriptionView;
    private View adView;
    private ABAdSize adSize;
    Activity activity;
    NativeVideoView videoView;
    RelativeLayout contentLayout;
    private NativeAdLoader clickHandler;
    ABAdData adData;
    private ABDrawExpressAdInteractionListener interactionListener;
    private DrawExpressVideoAdImpl adObject;
    boolean clicked = false;
    private RelativeLayout container;
    private boolean enabled = true;

    /**
     * Also hands the listener and the ad object to the video view, so playback events reach the
     * same listener.
     */
    public void setInteractionListener(ABDrawExpressAdInteractionListener listener) {
        interactionListener = listener;
        videoView.setAdListener(listener, adObject);
    }

    /**
     * Handles a click on any overlay part; when the ad has no show reporter, nothing happens. The
     * map has one entry, so the loop body runs once, for the given view and type.
     */
    final void onAdClick(View view, ClickType type) {
        Map<ClickType, View> clickViewMap = new HashMap<>();
        clickViewMap.put(type, view);
        for (Map.Entry<ClickType, View> entry : clickViewMap.entrySet()) {
            View clickView = entry.getValue();
            if(clickHandler != null){
                // The click is reported with the placement id and the click type's flag before the
                // listener is told.
                clickHandler.reportClick(adNative.getPlacementId(),  entry.getKey().getFlag());
                interactionListener.onADClicked(adObject);
                // Interaction type 0 opens the landing URL: an http or https address opens in
                // ABAdWebActivity, and anything else goes through RequestParamUtils.openUrl.
                if(adData.getInteractionType() == 0){
                    AdClickInfo info = new AdClickInfo();


                    info.SetLandingUrl(adData.getLandingUrl());
                    // The click URL field gets whatever getAdTitle returns for this placement.
                    info.SetClickUrl(clickHandler.getAdTitle(adNative.getPlacementId()));

                    if(adData.getLandingUrl().startsWith("http://")||adData.getLandingUrl().startsWith("https://")) {
                        ABAdWebActivity.start(clickView.getContext(), info);
                    } else {
                        RequestParamUtils.openUrl(clickView.getContext(),  adData.getLandingUrl());
                    }

                } else if (adData.getInteractionType() == 1) {

                    // Interaction type 1 is a download ad. A missing landing URL, or one ending in
                    // "apk", asks for confirmation and downloads directly; any other landing URL
                    // opens a page carrying the app details. Other interaction types stop after
                    // the report and the callback.
                    if(adData.getLandingUrl()==null||adData.getLandingUrl().endsWith("apk")){
                        //直接下载
                        AlertDialogBuilder builder = new AlertDialogBuilder(clickView.getContext()).create();
                        // The positive button runs DownloadServiceStarter with the clicked view,
                        // which starts the download service; the negative button has no handler.
                        builder.reset()
                                .setTitle("应用下载提示")
                                .setMessage("是否立即下载该应用")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("立即下载", new DownloadServiceStarter(this, clickView));
                        builder.show();
                    }else{
                        AdClickInfo info = new AdClickInfo();

                        info.SetLandingUrl(adData.getLandingUrl());
                        info.SetClickUrl(clickHandler.getAdTitle(adNative.getPlacementId()));

                        // Unlike type 0, the info also carries the download URL, icon, title,
                        // description, app name and package name, so the landing page can offer
                        // the app.
                        info.SetDownloadUrl(adData.getDownloadUrl());
                        info.SetIconUrl(adData.getIconUrl());
                        info.SetTitle(adData.getTitle());
                        info.SetDesc(adData.getDescription());
                        info.SetAppName(adData.getAppName());
                        info.SetPkgName(adData.getPackageName());

                        if(adData.getLandingUrl().startsWith("http://")||adData.getLandingUrl().startsWith("https://")) {
                            ABAdWebActivity.start(clickView.getContext(), info);
                        } else {
                            RequestParamUtils.openUrl(clickView.getContext(),  adData.getLandingUrl());
                        }

                    }


                }
            }
        }
    }

    /**
     * adData, the reporter and the video view must be assigned before initViews, because initViews
     * reads all of them.
     */
    public DrawExpressAdView(Activity activity, ABAdNativeVideoPolicy policy, ABAdNative adNative, ABAdSize adSize, DrawExpressVideoAdImpl adObject) {
        this.activity = activity;
        this.adNative = adNative;
        this.adSize = adSize;
        this.adData = adNative.getAdData();
        clickHandler = adNative.getShowReporter();
        this.videoView = (NativeVideoView) adNative.createVideoView(activity, policy);
        this.adObject = adObject;
        initViews();
    }

    private void initViews() {
        container = new RelativeLayout(activity);
        // The video is sized from adSize in dp converted to pixels and centered in the container;
        // for example, 300×400 dp on a screen with density 3.0 becomes 900×1200 px.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(DensityUtils.dp2px(activity, adSize.getWidth()), DensityUtils.dp2px(activity, adSize.getHeight()));
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        videoView.setLayoutParams(params);
        adView = View.inflate(activity, R.layout.ab_draw_express_ad_video, null);
        logoView = adView.findViewById(R.id.ab_draw_express_logo);
        titleView = adView.findViewById(R.id.ab_draw_express_title);
        descriptionView = adView.findViewById(R.id.ab_draw_express_description);
        downloadButton = adView.findViewById(R.id.ab_draw_express_download);
        markIcon = adView.findViewById(R.id.ab_draw_express_mark_icon);
        contentLayout = adView.findViewById(R.id.ab_draw_express_layout);
        // The overlay spans the full width, is 100 dp tall and sits at the container's bottom;
        // setMargins takes pixels, so the 10 and 30 margins are not scaled by density.
        RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(activity, 100.0F));
        descParams.setMargins(10, 0, 10, 30);
        descParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adView.setLayoutParams(descParams);
        titleView.setText(adData.getTitle());
        descriptionView.setText(adData.getDescription());

        Glide.with(activity).load(adData.getIconUrl()).into(logoView);
        // The interaction type is used as an index into AdInteractType.values(), so it must be a
        // valid ordinal. kDownloadApp gets the download label and every other type gets the
        // details label.
        if(AdInteractType.values()[adData.getInteractionType()] == AdInteractType.kDownloadApp) {
            downloadButton.setText("立即下载");
        } else {
            downloadButton.setText("显示详情");
        }
        logoView.setOnClickListener(new IconClickListener(this));
        titleView.setOnClickListener(new TitleClickListener(this));
        descriptionView.setOnClickListener(new DescriptionClickListener(this));
        downloadButton.setOnClickListener(new DownloadClickListener(this));
        contentLayout.setOnClickListener(new ItemClickListener2(this));
        // The ad mark image URL comes from the "logo" preference, with a built-in default when it
        // is unset.
        String markUrl = PrefsUtils.getStringWithDefault("logo", "http://adx.example/image/ssp/20200430/o-6d21e3efbf984cf8a7765ec55959b377.png");
        Glide.with(activity).load(markUrl).into(markIcon);
        // Tapping the video toggles pause through MuteToggleListener; the video starts muted with
        // its progress bar hidden.
        videoView.setOnClickListener(new MuteToggleListener(this));
        videoView.setMuted(true);
        videoView.hideProgress();
        startAnimation();
    }

    /**
     * Slides the overlay up from one full own height below its place to its final position over
     * 400 ms. AnimationStarter starts it 1000 ms after construction.
     */
    private void startAnimation() {
        TranslateAnimation translateAnimation = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 0,
                TranslateAnimation.RELATIVE_TO_SELF, 1,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        translateAnimation.setDuration(400);
        contentLayout.postDelayed(new AnimationStarter(this, translateAnimation), 1000);
    }

    /**
     * Reports the container's current size; until the container has been laid out, getWidth and
     * getHeight return 0.
     */
    public void notifyRenderResult() {
        if(container!=null) {
            interactionListener.onRenderSuccess(adObject, container.getWidth(), container.getHeight());
        } else {
            interactionListener.onRenderFail(adObject, "ABDrawExpress Error", 1022);
        }
    }

    /**
     * Rebuilds the container on each call, adding the video first so the overlay draws above it;
     * removeAllViews allows repeated calls.
     */
    public View getView() {
        container.removeAllViews();
        container.addView(videoView);
        container.addView(adView);
        return container;
    }
}
