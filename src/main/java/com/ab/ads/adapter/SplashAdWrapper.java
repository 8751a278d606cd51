/*
 * Builds a full-screen splash layout from an ABAdNative's data and drives its skip countdown. The
 * constructor creates a RelativeLayout inside the caller's container that holds the first ad
 * image, a skip label in the top right corner, and a logo view that is attached only when showLogo
 * is called. setInteractionListener starts a 4-second countdown and registers the image as the
 * click view, routing callbacks through SplashInteractionAdapter. The skip label's click handler
 * and the countdown timer both receive this wrapper.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.ads.abadinterface.ABSplashAd;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABSplashInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.utils.DisplayUtils;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class SplashAdWrapper implements ABSplashAd {
    private ABAdNative adNative;
    private ABAdData adData;
    private ImageLoader2 reporter;
    private String requestId;
    private final ImageView logoView;
    private final RelativeLayout container;
    private ImageView imageView;
    TextView skipView;
    private final RelativeLayout.LayoutParams logoParams;
    long duration;
    CountDownTimer countDownTimer;
    ABSplashInteractionListener listener;

    public SplashAdWrapper(ABAdNative adn, Activity activity, ViewGroup container) {
        this.adNative = adn;
        this.adData = adn.getAdData();
        reporter = new ImageLoader2();
        requestId = ChannelHolder.getChannel();

        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);

        this.container = new RelativeLayout(activity);
        // Only the first image is used; an empty image list throws IndexOutOfBoundsException here,
        // before anything is added to the caller's container.
        Image imageUrl = adData.getImageList().get(0);
        imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        Glide.with(activity).load(imageUrl.getUrl()).into(imageView);
        // The new layout fills the caller's container and the image fills the new layout; FIT_XY
        // stretches the image without keeping its aspect ratio.
        container.addView(this.container,containerParams);
        this.container.addView(imageView,containerParams);

        //添加跳过按钮
        skipView = new TextView(activity);
        // The initial label ends in 4 to match the 4 * 1000 ms countdown started in
        // setInteractionListener.
        skipView.setText("点击跳过 "+4);
        skipView.setBackgroundColor(Color.parseColor("#BB000000"));
        skipView.setPadding(DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(4),DisplayUtils.dpToPx(4));
        skipView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        skipView.setTextColor(Color.parseColor("#ffffff"));
        RelativeLayout.LayoutParams skipParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        skipParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        skipParams.topMargin = DisplayUtils.dpToPx(20);
        skipParams.rightMargin = DisplayUtils.dpToPx(20);
        this.container.addView(skipView, skipParams);
        skipView.setOnClickListener(new SkipClickListener(this));


        //添加右下角的logo
        logoView = new ImageView(activity);
        Glide.with(activity).load(requestId).into(logoView);
        // These sizes are raw pixels, unlike the skip label's dpToPx values: the logo is 60 by 40
        // px, with 30 px gaps from the right and bottom edges.
        logoParams = new RelativeLayout.LayoutParams(60, 40);
        logoParams.setMargins(0, 0, 30, 30);
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);//相对于父容器向右对齐
        logoParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);//相对于父容器向底部对齐
    }

    final void startCountdown(long millisInFuture) {
        // Cancelling first keeps a single timer running when the countdown is restarted.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Ticks once every 1000 ms, so the 4000 ms countdown gives about four ticks before it
        // finishes.
        countDownTimer = new SkipCountDownTimer(this,millisInFuture, 1000);
        countDownTimer.start();
    }

    public void showLogo()
    {
        // Attaching waits for this call; until then the logo image is loaded but not on screen.
        this.container.addView(this.logoView,this.logoParams);
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }



    @Override
    public void setInteractionListener(ABSplashInteractionListener splashInteractionListener) {
        listener =splashInteractionListener;

        // Each call restarts the 4000 ms countdown, because startCountdown cancels any timer that
        // is still running.
        startCountdown(4*1000);

        SplashInteractionAdapter adapter = new SplashInteractionAdapter(this, splashInteractionListener);
        Map<ClickType,View> clickViews = new HashMap<>();
        clickViews.put(ClickType.ITEM,imageView);
        // Only the ad image is clickable, and no container view is passed to the underlying ad.
        adNative.registerViewForInteraction(null,clickViews,adapter);
    }
}
