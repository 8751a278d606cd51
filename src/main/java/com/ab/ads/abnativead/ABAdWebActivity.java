/*
 * Shows an ad's landing page in a WebView, using an AdClickInfo that start passes in as an Intent
 * extra. onCreate reads the extra, then sets up the page with back, forward and close buttons. If
 * the ad has an icon URL, it adds an app float layer with a download button. If it has a video
 * URL, it adds an inline video with a volume toggle. Every setup step reads adContent, so
 * readIntent has to run first.
 */
package com.ab.ads.abnativead;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.ads.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.entity.AdClickInfo;
import com.ab.ads.view.NativeVideoView;
import com.bumptech.glide.Glide;

public class ABAdWebActivity extends AppCompatActivity{

    private String landingUrl;
    private AdClickInfo adContent;
    String clickUrl;

    /**
     * The extra key must match the one readIntent reads.
     */
    public static void start(Context context, AdClickInfo adContent) {
        context.startActivity(new Intent(context, ABAdWebActivity.class)
                .putExtra("intent_data", adContent));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ab_activity_web);
        readIntent();
        setupWebView();

        setupFloatLayer();

        setupVideo();

        // The no-argument Handler binds to the looper of the thread running onCreate, which is the
        // main thread.
        handler = new Handler();
    }

    private void setupVideo() {

        String videoUrl = adContent.GetVideoUrl();
        // With no video URL, the method returns early and the video views are left untouched.
        if (videoUrl == null) return;

        Image coverImg = adContent.GetCoverImg();

        // The stored video position is passed to the view as its start point.
        int start = adContent.GetVideoPos();
        ABAdNativeVideoPolicy policy = adContent.GetVideoPolicy();

        NativeVideoView videoView = new NativeVideoView(this, videoUrl, coverImg, start, policy);
        videoView.enableClickToggle(true);

        ImageView volumeView = (ImageView) findViewById(R.id.video_voice);
        volumeView.setVisibility(View.VISIBLE);
        // The icon starts in the volume-on state. The listener gets both the video and the icon so
        // one click can reach both.
        volumeView.setImageResource(R.drawable.ab_ic_native_volume_on);
        volumeView.setOnClickListener(new VolumeClickListener(this, videoView, volumeView));

        FrameLayout holder = (FrameLayout) findViewById(R.id.video_holder);
        // MATCH_PARENT width and WRAP_CONTENT height let the video span the holder and size its
        // own height.
        holder.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ((RelativeLayout) findViewById(R.id.video_relate)).setVisibility(View.VISIBLE);
    }

    private void setupFloatLayer() {
        // The float layer is shown only when an icon URL exists; the other fields are passed on as
        // they are, even when null.
        if (adContent.GetIconUrl() == null) return;

        final String downloadUrl = adContent.GetDownloadUrl();
        final String iconUrl = adContent.GetIconUrl();
        final String title = adContent.GetTitle();
        final String desc = adContent.GetDesc();
        final String appName = adContent.GetAppName();
        final String packageName = adContent.GetPkgName();

        View floatLayer = findViewById(R.id.float_layer);
        floatLayer.setVisibility(View.VISIBLE);
        floatLayer.setOnClickListener(new ActivityClickListener(this));

        ImageView iconView = (ImageView) findViewById(R.id.float_layer_icon);
        TextView titleView = (TextView) findViewById(R.id.float_layer_title);
        TextView descView = (TextView) findViewById(R.id.float_layer_desc);
        TextView downloadView = (TextView) findViewById(R.id.float_layer_download);

        // Glide loads the icon asynchronously and ties the request to this Activity's lifecycle.
        Glide.with(this)
                .load(iconUrl)
                .into(iconView);

        titleView.setText(title);
        descView.setText(desc);

        // The download button receives the download URL, app name and package name.
        downloadView.setOnClickListener(new DownloadClickListener(this, downloadUrl, appName, packageName));
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // If the Intent lacks this extra, adContent is null and the next line throws.
            adContent = (AdClickInfo) intent.getSerializableExtra("intent_data");
            landingUrl = adContent.GetLandingUrl();
            clickUrl = adContent.GetClickUrl();
        }
    }

    boolean pageLoaded = false;
    Handler handler;

    private void setupWebView() {
        TextView title = (TextView) findViewById(R.id.web_title);
        ImageView backView = (ImageView) findViewById(R.id.web_back);
        ImageView forward = (ImageView) findViewById(R.id.web_forward);
        ImageView close = (ImageView) findViewById(R.id.web_close);
        WebView wv = (WebView) findViewById(R.id.web);

        close.setOnClickListener(new CloseClickListener(this));
        backView.setOnClickListener(new BackClickListener(this, wv));
        forward.setOnClickListener(new ForwardClickListener(this, wv));

        wv.setVerticalScrollBarEnabled(false);

        WebSettings webSettings = wv.getSettings();
        // Uses cached resources whenever they exist, even expired ones, and falls back to the
        // network otherwise.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        // Lets landing-page scripts run and open windows without a user gesture.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // The page client receives the WebView and both arrow views.
        wv.setWebViewClient(new WebPageClient(this, wv, backView, forward));
        // The chrome client is given the title TextView.
        wv.setWebChromeClient(new WebTitleClient(this, title));

        // Loading comes last, after both clients are attached, so callbacks for the first page
        // reach them.
        wv.loadUrl(landingUrl);
    }
}
