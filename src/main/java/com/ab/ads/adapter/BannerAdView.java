/*
 * Builds a banner from the first image of a loaded native ad. The constructor sizes an image view
 * and a close-button row, showBanner adds both to the caller's container, and
 * setInteractionListener starts the image download and registers the image for clicks. Events come
 * back through BannerInteractionForwarder and BannerCloseClickListener, which read the
 * interactionListener and imageView fields directly, so setInteractionListener has to run before
 * any event arrives.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.ab.ads.R;
import com.ab.ads.abadinterface.ABBannerAd;
import com.ab.ads.abadinterface.entity.ABAdSize;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABBannerInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.image.BannerImageTask;
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.report.ChannelHolder;
import com.ab.ads.utils.DensityUtils;

import java.util.HashMap;
import java.util.Map;

public class BannerAdView implements ABBannerAd {
    private ViewGroup container;
    private ImageLoader2 reporter;
    private String sessionId;
    private ABAdNative nativeAd;
    private ViewGroup.LayoutParams imageLayoutParams;
    private RelativeLayout.LayoutParams closeLayoutParams;
    /**
     * Holds the ad image; setInteractionListener hands it to BannerImageTask with the first image
     * URL and registers it as the ITEM click target.
     */
    ImageView imageView;

    private RelativeLayout closeLayout;
    ABAdData adData ;
    /**
     * Set only by setInteractionListener and null until then; the forwarder and the close listener
     * call it without a null check.
     */
    ABBannerInteractionListener interactionListener;



    public BannerAdView(ABAdNative ad, Activity activity, ViewGroup container, ABAdSize adSize) {
        nativeAd = ad;
        adData = ad.getAdData();
        reporter = new ImageLoader2();
        sessionId = ChannelHolder.getChannel();

        this.container = container;

        Image image = adData.getImageList().get(0);
        imageView = new ImageView(activity);

        int image_width = adData.getImageList().get(0).getWidth();
        int image_height = adData.getImageList().get(0).getHeight();
        int screen_width;
        int screen_height;

        // The width is the requested banner width converted from dp to pixels and capped at the
        // screen width. For example, 320dp at density 3 is 960px, which is below a 1080px screen,
        // so 960 is kept.
        if (DensityUtils.dp2px(activity, adSize.getWidth()) < DensityUtils.getScreenWidth(activity)) {
            screen_width = DensityUtils.dp2px(activity, adSize.getWidth());
        } else {
            screen_width = DensityUtils.getScreenWidth(activity);
        }
        // The height keeps the image's aspect ratio: a 640x100 image at width 960 gives
        // 960*100/640 = 150px. Integer division truncates, and an image width of 0 throws
        // ArithmeticException.
        screen_height = (screen_width * image_height) / image_width;
        imageLayoutParams = new ViewGroup.LayoutParams(screen_width, screen_height);

        closeLayout = new RelativeLayout(activity);
        // This local shadows the imageView field and holds only the close icon; the field still
        // refers to the ad image.
        ImageView imageView = new ImageView(activity);
        imageView.setImageResource(R.drawable.ab_web_close);
        imageView.setPadding(5, 5, 5, 5);

        // The close row spans the same width as the image with wrap-content height, and RIGHT
        // gravity pushes the 40x40 icon to its right edge with 10px top and right margins.
        closeLayoutParams = new RelativeLayout.LayoutParams(screen_width, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(40, 40);
        params.setMargins(0, 10, 10, 0);
        closeLayout.addView(imageView, params);
        closeLayout.setGravity(Gravity.RIGHT);

        imageView.setOnClickListener(
                new BannerCloseClickListener(this));

    }


    public void showBanner() {
        // Adds the image first and the close row second, and their placement depends on the
        // container's own layout. A second call adds views that already have a parent, which
        // ViewGroup rejects with an exception.
        container.addView(imageView, imageLayoutParams);
        container.addView(closeLayout, closeLayoutParams);
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }


    @Override
    public void setInteractionListener(ABBannerInteractionListener listener) {
        interactionListener = listener;

        // 图片需要动态加载
        final BannerInteractionForwarder interactionForwarder =
                new BannerInteractionForwarder(this);

        // The image is fetched only here, so a banner shown before a listener is set stays empty.
        // The forwarder receives the load-success or load-failure result.
        new BannerImageTask(imageView, interactionForwarder).execute(adData.getImageList().get(0).getUrl());

        Map<ClickType, View> clickTypeViewMap = new HashMap<>();
        clickTypeViewMap.put(ClickType.ITEM, imageView);

        // Only the ad image is registered, as ITEM, and a null container is passed.
        nativeAd.registerViewForInteraction(null,
                clickTypeViewMap, interactionForwarder);
    }
}
