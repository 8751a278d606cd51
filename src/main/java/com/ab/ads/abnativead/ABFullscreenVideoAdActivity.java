/*
 * Plays a full-screen video ad, using ad data that the static start method stores, and shows an
 * end card when the user dismisses the ad. start must run before the activity is created, because
 * onCreate reads the orientation from the stored info and bindData reads the video URL, texts and
 * icon from the stored ad data. onCreate picks the bottom bar's layout parameters, inflates the
 * layout, finds and wires the views in initViews and then starts playback in bindData. Taps on the
 * bottom bar, icon, title, description and action button all go through onClick to handleClick,
 * which reports the click, tells the listener and opens a landing page or a download prompt.
 */
package com.ab.ads.abnativead;

import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.ads.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.entity.AdClickInfo;
import com.ab.ads.utils.DensityUtils;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PrefsUtils;
import com.ab.ads.utils.RequestParamUtils;
import com.ab.ads.utils.StringUtils;
import com.ab.ads.view.CircularProgressView;
import com.ab.ads.view.RewardVideoDialog;
import com.ab.ads.view.TextureVideoView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class ABFullscreenVideoAdActivity extends AppCompatActivity implements View.OnClickListener {
    TextureVideoView videoView;
    ImageView bufferView;
    private RelativeLayout playLayout;
    private RelativeLayout.LayoutParams layoutParams;
    private RelativeLayout videoLayout;
    Button dislikeButton;
    ImageView voiceView;
    CircularProgressView progressView;
    TextView progressText;
    private RelativeLayout progressLayout;

    private ImageView imageView;
    private TextView titleView;
    private TextView descriptionView;
    private Button downloadButton;
    private ImageView markIcon;
    RelativeLayout bottomLayout;

    /**
     * Static ad state filled by start and read for the whole activity lifetime; each call to start
     * replaces it for the next launch.
     */
    private static ABFullScreenInfo adInfo;
    static NativeAdLoader adLoader;
    static ABAdData adData;
    static ABAdNative adNative;
    static ABFullScreenVideoInteractionListener interactionListener;

    /**
     * True once startVideo has set the URI and listeners; while true, startVideo only calls start
     * on the view.
     */
    private boolean started = false;
    /**
     * After a tap on the sound control, true means sound was just disabled.
     */
    private boolean muted = false;
    boolean paused = false;
    // Set false by VideoCompletionListener2 when the video ends.
    boolean playing = false;
    // Set once the show has been reported, so a replay does not report it again.
    boolean adShown = false;
    String videoUrl;
    ABAdNativeVideoPolicy videoPolicy;
    RewardVideoDialog dialog;
    Bitmap backgroundBitmap;
    boolean ready;

    /**
     * Reports a click with the flag of clickType, notifies the listener, then acts on the ad's
     * interact type. Type 0 opens the landing URL. Type 1 opens the landing URL with app details
     * or, when there is no URL or it ends in apk, asks before downloading. Nothing happens unless
     * adLoader is set, and other interact types only report and notify. The one-entry map pairs
     * the type with its view for the loop.
     */
    final void handleClick(View view, ClickType clickType) {
        Map<ClickType, View> map = new HashMap<>();
        map.put(clickType, view);
        for (Map.Entry<ClickType, View> item : map.entrySet()) {
            View itemView = item.getValue();
            if (adLoader != null) {
                adLoader.reportClick(adNative.getPlacementId(), item.getKey().getFlag());
                Logger2.errorTagged("ABFullScreenVideoAd", "------------Click ABAd----------", true);

                interactionListener.onAdClick();
                AdClickInfo clickInfo;
                if (adData.getInteractType() == 0) {
                    clickInfo = new AdClickInfo();
                    clickInfo.SetLandingUrl(adData.getLandingUrl());
                    clickInfo.SetClickUrl(adLoader.getAdTitle(adNative.getPlacementId()));
                    // Landing URLs with an http or https scheme open in the in-app web activity;
                    // any other scheme is handed to RequestParamUtils.openUrl.
                    if (adData.getLandingUrl().startsWith("http://") || adData.getLandingUrl().startsWith("https://")) {
                        ABAdWebActivity.start(itemView.getContext(), clickInfo);
                    } else {
                        RequestParamUtils.openUrl(itemView.getContext(), adData.getLandingUrl());
                    }
                } else if (adData.getInteractType() == 1) {
                    // A null landing URL, or one ending in apk such as ".../app.apk", falls to the
                    // confirmation dialog below instead of a page.
                    if (adData.getLandingUrl() != null && !adData.getLandingUrl().endsWith("apk")) {
                        clickInfo = new AdClickInfo();
                        clickInfo.SetLandingUrl(adData.getLandingUrl());
                        clickInfo.SetClickUrl(adLoader.getAdTitle(adNative.getPlacementId()));

                        // Unlike the type 0 branch, the app's download URL, icon, title,
                        // description, name and package are passed along with the click info.
                        clickInfo.SetDownloadUrl(adData.getDownloadUrl());
                        clickInfo.SetIconUrl(adData.getIconUrl());
                        clickInfo.SetTitle(adData.getTitle());
                        clickInfo.SetDesc(adData.getDesc());
                        clickInfo.SetAppName(adData.getAppName());
                        clickInfo.SetPkgName(adData.getPkgName());
                        if (adData.getLandingUrl().startsWith("http://") || adData.getLandingUrl().startsWith("https://")) {
                            ABAdWebActivity.start(itemView.getContext(), clickInfo);
                        } else {
                            RequestParamUtils.openUrl(itemView.getContext(), adData.getLandingUrl());
                        }
                    } else {
                        // Confirms before downloading; only the positive button acts, through
                        // DownloadClickListener2, which receives this activity and the tapped
                        // view.
                        AlertDialogBuilder alertDialogBuilder = new AlertDialogBuilder(itemView.getContext()).create();
                        alertDialogBuilder.reset().setTitle("应用下载提示").setMessage("是否立即下载该应用")
                                .setNegativeButton("取消", null)
                                .setPositiveButton("立即下载", new DownloadClickListener2(this, itemView));
                        alertDialogBuilder.show();
                    }
                }
            }
        }
    }

    /**
     * Stores the ad, its display info and the listener in static fields, and takes the reporter
     * and ad data from the ad. It launches nothing itself, so the activity must be started after
     * this call.
     */
    public static void start(ABAdNative adNative1, ABFullScreenInfo adInfo1, ABFullScreenVideoInteractionListener interactionListener1) {
        adNative = adNative1;
        interactionListener = interactionListener1;
        adInfo = adInfo1;
        adLoader = adNative.getShowReporter();
        adData = adNative.getAdData();
    }

    /**
     * Finds the views and routes taps on the play area, close button, icon, title, description,
     * action button and bottom bar to onClick.
     */
    private void initViews() {
        videoView = (TextureVideoView) findViewById(R.id.ab_fullscreen_video_view);
        bufferView = (ImageView) findViewById(R.id.ab_fullscreen_video_buffer);
        playLayout = (RelativeLayout) findViewById(R.id.ab_fullscreen_video_play);
        playLayout.setOnClickListener(this);
        videoLayout = (RelativeLayout) findViewById(R.id.ab_fullscreen_video_view_layout);
        dislikeButton = (Button) findViewById(R.id.ab_fullscreen_dislike);
        dislikeButton.setOnClickListener(this);
        voiceView = (ImageView) findViewById(R.id.ab_fullscreen_video_voice);
        progressView = (CircularProgressView) findViewById(R.id.ab_fullscreen_progress_view);
        progressText = (TextView) findViewById(R.id.ab_fullscreen_progress_text);
        progressLayout = (RelativeLayout) findViewById(R.id.ab_fullscreen_progressbar_layout);

        imageView = (ImageView) findViewById(R.id.fullscreen_video_img);
        imageView.setOnClickListener(this);
        titleView = (TextView) findViewById(R.id.ab_fullscreen_video_bottom_title);
        titleView.setOnClickListener(this);
        descriptionView = (TextView) findViewById(R.id.ab_fullscreen_video_bottom_description);
        descriptionView.setOnClickListener(this);
        downloadButton = (Button) findViewById(R.id.ab_fullscreen_video_bottom_download);
        downloadButton.setOnClickListener(this);
        markIcon = (ImageView) findViewById(R.id.ab_fullscreen_video_mark_icon);

        bottomLayout = (RelativeLayout) findViewById(R.id.ab_fullscreen_video_bottom_layout);
        bottomLayout.setOnClickListener(this);
    }

    /**
     * With an empty video URL it returns right after creating the dialog and policy, so playback,
     * texts, icon and logo are left unset.
     */
    private void bindData() {
        dialog = new RewardVideoDialog(ABFullscreenVideoAdActivity.this);
        videoPolicy = new ABAdNativeVideoPolicy();

        videoUrl = adData.getVideoUrl();
        if (StringUtils.isEmpty(videoUrl)) {
            return;
        }
        startVideo();
        videoView.setSoundEnabled(true);
        titleView.setText(adData.getTitle());
        descriptionView.setText(adData.getDesc());

        Glide.with(this).load(adData.getIconUrl())
                .into(imageView);

        // The interact type indexes AdInteractType's constants by ordinal, so a value outside
        // their range throws ArrayIndexOutOfBoundsException. The download type gets the download
        // label, and every other type gets the details label.
        if (AdInteractType.values()[adData.getInteractType()] == AdInteractType.kDownloadApp) {
            downloadButton.setText("立即下载");
        } else {
            downloadButton.setText("显示详情");
        }

        // The rules are added to the params object already attached to the bar; this pins the bar
        // to the bottom right with the size and margins chosen in onCreate.
        bottomLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The corner mark image comes from the stored logo preference, falling back to a built-in
        // default address.
        String logoUrl = PrefsUtils.getStringWithDefault("logo", "http://adx.ads.example/image/ssp/logo.png");
        Glide.with(this).load(logoUrl).into(markIcon);
    }

    /**
     * The first call sets the URI, starts the animated buffering image and registers the error and
     * prepared listeners; the prepared listener receives the animation. Later calls only resume
     * the view.
     */
    private void startVideo() {
        if (started) {
            videoView.start();
        } else {
            started = true;
            Uri parse = Uri.parse(videoUrl);
            videoView.setVideoUri(parse);
            videoView.requestFocus();
            bufferView.setVisibility(View.VISIBLE);
            // The buffer view's background must be an AnimationDrawable in the layout, or this
            // cast throws ClassCastException.
            AnimationDrawable bufferDrawable = (AnimationDrawable) bufferView.getBackground();
            bufferDrawable.start();
            videoView.setOnErrorListener(new VideoErrorListener2(this));
            videoView.setPreparedListener(new VideoPreparedListener2(this, bufferDrawable));
        }
    }

    /**
     * After the video ends or fails (VideoCompletionListener2, VideoErrorListener2): the next
     * startVideo opens the video anew, and the end card is shown.
     */
    final void resetVideo() {
        started = false;
        showRewardDialog();
    }

    /**
     * Builds a slide from one bar height below the bar's place up to its place, lasting 400 ms.
     * ShowControlsRunnable receives the animation and runs 500 ms later on the bar's handler.
     */
    final void slideBottomLayout() {
        TranslateAnimation tran = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        tran.setDuration(400);
        bottomLayout.postDelayed(new ShowControlsRunnable(this, tran), 500);
    }

    /**
     * Shows the end card with the ad's text, icon, button label and background image, and gives it
     * an ActivityCloseListener on this activity. Back presses and outside taps cannot dismiss it,
     * and after show its window is stretched to screen size with a fully transparent background.
     */
    final void showRewardDialog() {
        String buttonTxt;
        if (AdInteractType.values()[adData.getInteractType()] == AdInteractType.kDownloadApp) {
            buttonTxt = "立即下载";
        } else {
            buttonTxt = "显示详情";
        }
        dialog.setDescriptionText(adData.getDesc())
                .setTitleText(adData.getTitle())
                .setIconUrl(adData.getIconUrl())
                .setButtonText(buttonTxt)
                .setBackgroundBitmap(backgroundBitmap)
                .setListener(new ActivityCloseListener(this)).show();

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = DensityUtils.getScreenWidth(this);
        params.height = DensityUtils.getScreenHeight(this);
        dialog.getWindow().setAttributes(params);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(Color.parseColor("#00000000"));
        dialog.getWindow().setBackgroundDrawable(gradientDrawable);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ab_fullscreen_video_play) {
            // 点击播放区域不做处理
        } else if (view.getId() == R.id.ab_fullscreen_dislike) {
            // Dismissing rewinds and stops the video, hides the overlay controls, shows the end
            // card and only then tells the listener that the ad closed.
            videoView.seekTo(0);
            dislikeButton.setVisibility(View.GONE);
            voiceView.setVisibility(View.GONE);
            progressText.setVisibility(View.GONE);
            progressView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            videoView.stopPlayback();
            showRewardDialog();
            interactionListener.onAdClose();
        } else if (view.getId() == R.id.ab_fullscreen_video_voice) {
            // Passing the old flag flips the sound. Starting unmuted, setSoundEnabled(false)
            // mutes, the off icon shows and muted becomes true; the next tap reverses each step.
            videoView.setSoundEnabled(muted);
            voiceView.setImageResource(muted ? R.drawable.ab_ic_native_volume_on
                    : R.drawable.ab_ic_native_volume_off);
            muted = !muted;
        } else if (view.getId() == R.id.ab_fullscreen_video_bottom_title) {
            handleClick(view, ClickType.TITLE);
        } else if (view.getId() == R.id.ab_fullscreen_video_bottom_description) {
            handleClick(view, ClickType.DESCRIPTION);
        } else if (view.getId() == R.id.ab_fullscreen_video_bottom_download) {
            handleClick(view, ClickType.DOWNLOAD);
        } else if (view.getId() == R.id.ab_fullscreen_video_img) {
            handleClick(view, ClickType.ICON);
        } else if (view.getId() == R.id.ab_fullscreen_video_bottom_layout) {
            handleClick(view, ClickType.ITEM);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation 1 locks portrait, and 2 locks landscape with a bar as wide as the screen;
        // any other value requests no orientation. The bar is 230 pixels high in every case, and
        // adInfo must already be set by start.
        if (adInfo.getOrientation() == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
        } else if (adInfo.getOrientation() == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            layoutParams = new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(this), 230);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
        }
        // Margins are raw pixels: 20 on each side and 30 at the bottom.
        layoutParams.setMargins(20, 0, 20, 30);
        //布局延伸到状态栏下方，状态栏透明
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // layoutParams must exist before bindData attaches it to the bottom bar, and initViews
        // must find the views before bindData fills them.
        setContentView(R.layout.ab_activity_fullscreen_video_ad);
        initViews();
        bindData();
    }
}
