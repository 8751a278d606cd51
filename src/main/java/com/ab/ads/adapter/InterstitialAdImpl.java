/*
 * Shows a native ad's first image as an interstitial inside a dialog. The constructor inflates the
 * layout, starts a Glide load of the image and builds the dialog; show displays it;
 * setInteractionListener registers the image for clicks and wires the close button. Impressions
 * and clicks reach the caller through InterstitialInteractionForwarder, and closes through
 * InterstitialCloseClickListener, which reads the dialog field.
 */
package com.ab.ads.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ab.ads.R;
import com.ab.ads.abadinterface.ABInterstitialAd;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.enums.AdPlatform;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABInterstitialInteractionListener;
import com.ab.ads.abnativead.ABAdNative;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.loader.ImageLoader2;
import com.ab.ads.report.ChannelHolder;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAdImpl implements ABInterstitialAd {
    private ImageLoader2 reporter;
    private String sessionId;
    private ABAdNative nativeAd;
    /**
     * Package-private, like imageView and dialog, because the forwarder and the close listener
     * read them.
     */
    ABAdData adData;
    private ImageView closeButton;
    ImageView imageView;
    Dialog dialog;

    public InterstitialAdImpl(ABAdNative ad, Activity activity, ViewGroup container) {
        nativeAd = ad;
        adData = ad.getAdData();
        reporter = new ImageLoader2();
        sessionId = ChannelHolder.getChannel();

        // Inflated without a parent; the dialog becomes its parent through setContentView.
        View view = LayoutInflater.from(activity).inflate(R.layout.ab_interaction_layout, null);
        imageView = (ImageView) view.findViewById(R.id.interaction_image);
        closeButton = (ImageView) view.findViewById(R.id.interaction_close);
        final Image image = adData.getImageList().get(0);
        // Glide fetches the image asynchronously, so the dialog can appear before the image is
        // drawn.
        Glide.with(activity).load(image.getUrl()).into(imageView);
        dialog = new Dialog(activity, R.style.AB_AlertDialogStyle);
        dialog.setContentView(view);
        // Back can dismiss the dialog but an outside touch cannot. Back is routed through the
        // close button, so onAdClose is sent for either way of closing.
        dialog.setCancelable(true);
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                // performClick runs whatever click listener the close button has, and the close
                // listener is attached only in setInteractionListener.
                closeButton.performClick();
            }
        });
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }

    @Override
    public AdPlatform getAdSourcePlatform() {
        return AdPlatform.kABPlatform;
    }

    @Override
    public void setInteractionListener(ABInterstitialInteractionListener listener) {
        final InterstitialInteractionForwarder interactionForwarder =
                new InterstitialInteractionForwarder(this, listener);

        Map<ClickType, View> clickTypeViewMap = new HashMap<>();
        clickTypeViewMap.put(ClickType.ITEM, imageView);

        // Only the image is registered, as ITEM, and the container argument is null.
        nativeAd.registerViewForInteraction(null,
                clickTypeViewMap, interactionForwarder);
        // A new close listener replaces any earlier one, so only the most recent listener gets
        // onAdClose.
        closeButton.setOnClickListener(new InterstitialCloseClickListener(this, listener));
    }
}
