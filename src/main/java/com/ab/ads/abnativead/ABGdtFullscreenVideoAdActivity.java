/*
 * Shows a full-screen ad from a native unified ad object that the static start method supplies,
 * with a bottom bar, a countdown ring and an end card built into the layout. onCreate picks layout
 * parameters for the chosen orientation, initViews finds the views and applies those parameters,
 * and initData binds the ad. Binding registers the clickable views with the SDK and, for video
 * ads, a media view. ProgressHandler swaps the poster for the media view and, once ticking, runs a
 * half-second loop that updates the countdown and slides in the bottom bar at the third second.
 * The skip button calls showRewardDialog; its dialogShown flag stops the bar from sliding in and
 * keeps the video paused on resume.
 */
package com.ab.ads.abnativead;

import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ab.ads.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.ABFullScreenInfo;
import com.ab.ads.abadinterface.listener.adlistener.ABFullScreenVideoInteractionListener;
import com.ab.ads.utils.DensityUtils;
import com.ab.ads.view.CircularProgressView;
import com.ab.ads.view.RewardVideoDialog;
import com.bumptech.glide.Glide;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.ArrayList;
import java.util.List;

public class ABGdtFullscreenVideoAdActivity extends AppCompatActivity implements View.OnClickListener {
    static final String TAG = ABGdtFullscreenVideoAdActivity.class.getSimpleName();

    /**
     * Static state set by start before launch: onCreate reads adInfo for the orientation, and
     * initData binds nativeAd.
     */
    private static ABFullScreenInfo adInfo;
    static ABFullScreenVideoInteractionListener interactionListener;

    static String adSlotId;
    static String requestId;
    static String extraInfo;
    static NativeUnifiedADData nativeAd;

    private NativeAdContainer adContainer;
    private MediaView mediaView;
    private ImageView posterView;
    private TextView bottomTitle;
    private TextView bottomDescription;
    Button bottomDownload;
    RelativeLayout bottomLayout;
    Button jumpButton;
    private ImageView imageView;
    private LinearLayout dialogItem;
    private NativeAdContainer dialogContainer;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    Button downloadButtonHidden;
    private ImageView closeButton;
    private RelativeLayout.LayoutParams layoutParams;

    private ImageView image1View;
    private ImageView image2View;
    private ImageView image3View;
    private LinearLayout threeImgLayout;
    private TextView threeImgTitle;
    private LinearLayout threeImgContainer;
    private TextView threeImgDesc;

    private RewardVideoDialog dialog;
    private ABAdNativeVideoPolicy videoPolicy;

    /**
     * Set once the end card shows; slideBottomLayout and onResume read it.
     */
    private boolean dialogShown = false;
    /**
     * Holds the mute value to send on the next sound tap, and flips after each send.
     */
    private boolean muted = false;
    ImageView voiceView;

    CircularProgressView progressView;
    TextView progressText;
    RelativeLayout progressLayout;
    /**
     * Created along with the activity, so it handles messages on the main thread's looper.
     */
    ProgressHandler progressHandler = new ProgressHandler();
    /**
     * Video length in milliseconds, used by the progress loop to compute the remaining seconds.
     */
    long totalDuration;

    /**
     * Labels a download button from the ad. Non-app ads and unlisted app statuses get the browse
     * label, and statuses 0, 1, 2, 8 and 16 each get a fixed label. Status 4 shows the download
     * progress, so a progress of 37 reads "37%".
     */
    public static void setDownloadText(Button downloadButton, NativeUnifiedADData ad) {
        if (!ad.isAppAd()) {
            downloadButton.setText("浏览");
        } else {
            switch (ad.getAppStatus()) {
                case 0:
                    downloadButton.setText("下载");
                    break;
                case 1:
                    downloadButton.setText("启动");
                    break;
                case 2:
                    downloadButton.setText("更新");
                    break;
                case 4:
                    int progress = ad.getProgress();
                    downloadButton.setText(progress + "%");
                    break;
                case 8:
                    downloadButton.setText("安装");
                    break;
                case 16:
                    downloadButton.setText("下载失败，重新下载");
                    break;
                default:
                    downloadButton.setText("浏览");
                    break;
            }
        }
    }

    /**
     * Only stores its arguments in static fields; the activity must be launched afterward, because
     * onCreate dereferences adInfo and initData binds nativeAd.
     */
    public static void start(ABFullScreenVideoInteractionListener interactionListener1, NativeUnifiedADData data, ABFullScreenInfo adInfo1, String adSlotId1, String requestId1, String extraInfo1) {
        nativeAd = data;
        adInfo = adInfo1;
        interactionListener = interactionListener1;
        adSlotId = adSlotId1;
        requestId = requestId1;
        extraInfo = extraInfo1;
    }

    /**
     * Fills the texts and images, then hands the container and every clickable view to the SDK,
     * which handles the taps; the event listener also receives the ad.
     */
    private void bindAd(NativeUnifiedADData ad) {
        bindContent(ad);
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(bottomDownload);
        clickableViews.add(bottomTitle);
        clickableViews.add(bottomDescription);
        clickableViews.add(bottomLayout);
        clickableViews.add(imageView);
        clickableViews.add(iconView);
        clickableViews.add(titleView);
        clickableViews.add(descriptionView);
        clickableViews.add(downloadButtonHidden);

        ad.bindAdToView(ABGdtFullscreenVideoAdActivity.this, adContainer, null, clickableViews);
        ad.setNativeAdEventListener(new GdtAdEventListener(this, ad));

        // 2: 视频广告
        if (ad.getAdPatternType() == 2) {
            // Message 1 swaps the poster for the media view. The SDK's own progress bar is turned
            // off, and the ring and countdown show progress instead.
            progressHandler.sendEmptyMessage(1);
            videoPolicy.progressViewEnable = false;
            VideoOption.Builder builder = new VideoOption.Builder();
            // The autoplay policy is passed as its enum ordinal, and the other video options come
            // straight from the policy object.
            builder.setAutoPlayPolicy(videoPolicy.autoPlayPolicy.ordinal());
            builder.setAutoPlayMuted(videoPolicy.videoMuted);
            builder.setNeedCoverImage(videoPolicy.coverImageEnable);
            builder.setNeedProgressBar(videoPolicy.progressViewEnable);
            builder.setEnableUserControl(videoPolicy.userControlEnable);
            VideoOption option = builder.build();
            ad.bindMediaView(mediaView, option, new GdtVideoListener(this, ad));
        } else {
            // Non-video ads show the bottom bar at once instead of sliding it in.
            bottomLayout.setVisibility(View.VISIBLE);
        }
        setDownloadText(bottomDownload, ad);
        setDownloadText(downloadButtonHidden, ad);
    }

    /**
     * Pattern types 1 and 2 fill both the bottom bar and the end card, and 3 fills the three-image
     * layout. Type 4 loads the large image into the bar's icon view and puts the texts on the end
     * card, and other types set nothing.
     */
    private void bindContent(NativeUnifiedADData ad) {
        switch (ad.getAdPatternType()) {
            case 1:
            case 2:
                bottomTitle.setText(ad.getTitle());
                bottomDescription.setText(ad.getDesc());
                Glide.with(this).load(ad.getIconUrl()).into(imageView);

                titleView.setText(ad.getTitle());
                descriptionView.setText(ad.getDesc());
                Glide.with(this).load(ad.getIconUrl()).into(iconView);
                break;
            case 3:
                // getImgList must hold at least three URLs, or get throws
                // IndexOutOfBoundsException.
                Glide.with(this).load(ad.getImgList().get(0)).into(image1View);
                Glide.with(this).load(ad.getImgList().get(1)).into(image2View);
                Glide.with(this).load(ad.getImgList().get(2)).into(image3View);
                threeImgTitle.setText(ad.getTitle());
                threeImgDesc.setText(ad.getDesc());
                break;
            case 4:
                Glide.with(this).load(ad.getImgUrl()).into(imageView);
                titleView.setText(ad.getTitle());
                descriptionView.setText(ad.getDesc());
                break;
        }
    }

    /**
     * Must run after initViews, because bindAd reads the policy and the views that initViews sets.
     */
    private void initData() {
        dialog = new RewardVideoDialog(this);
        bindAd(nativeAd);
    }

    private void initViews() {
        // The policy is created here because bindAd later reads it for the video options.
        videoPolicy = new ABAdNativeVideoPolicy();
        mediaView = (MediaView) findViewById(R.id.gdt_media_view);
        posterView = (ImageView) findViewById(R.id.img_poster);
        adContainer = (NativeAdContainer) findViewById(R.id.native_ad_container);

        jumpButton = (Button) findViewById(R.id.ab_jump_text);
        jumpButton.setOnClickListener(this);
        bottomTitle = (TextView) findViewById(R.id.ab_fullscreen_video_bottom_title);
        bottomDescription = (TextView) findViewById(R.id.ab_fullscreen_video_bottom_description);
        bottomDownload = (Button) findViewById(R.id.ab_fullscreen_video_bottom_download);
        bottomLayout = (RelativeLayout) findViewById(R.id.ab_fullscreen_video_bottom_layout);
        imageView = (ImageView) findViewById(R.id.ab_fullscreen_video_img);

        progressView = (CircularProgressView) findViewById(R.id.fullscreen_progress_view);
        progressText = (TextView) findViewById(R.id.fullscreen_progress_text);
        progressLayout = (RelativeLayout) findViewById(R.id.fullscreen_progressbar_layout);
        voiceView = (ImageView) findViewById(R.id.ab_gdt_fullscreen_video_voice);
        voiceView.setOnClickListener(this);

        // The params from onCreate are attached first and then given rules that pin the bar to the
        // bottom right.
        bottomLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        closeButton = (ImageView) findViewById(R.id.ab_reward_video_close);
        closeButton.setOnClickListener(this);
        iconView = (ImageView) findViewById(R.id.ab_reward_video_icon);
        titleView = (TextView) findViewById(R.id.ab_reward_video_title);
        descriptionView = (TextView) findViewById(R.id.ab_reward_video_description);
        downloadButtonHidden = (Button) findViewById(R.id.ab_reward_video_download);
        dialogItem = (LinearLayout) findViewById(R.id.ab_reward_video_dialog_item);
        dialogContainer = (NativeAdContainer) findViewById(R.id.ab_reward_video_dialog);
        dialogItem.setBackgroundColor(Color.parseColor("#CC404040"));
        image1View = (ImageView) findViewById(R.id.img_1);
        image2View = (ImageView) findViewById(R.id.img_2);
        image3View = (ImageView) findViewById(R.id.img_3);
        threeImgLayout = (LinearLayout) findViewById(R.id.native_3img);
        threeImgTitle = (TextView) findViewById(R.id.native_3img_title);
        threeImgContainer = (LinearLayout) findViewById(R.id.native_3img_ad_container);
        threeImgDesc = (TextView) findViewById(R.id.native_3img_desc);
    }

    private void slideBottomLayout() {
        // Skips the slide once the end card is up, so the bar does not reappear over it.
        if (dialogShown) {
            return;
        }
        // Builds a slide from one bar height below the bar's place up to its place, lasting 400
        // ms. ShowViewRunnable receives the animation and runs 500 ms later.
        TranslateAnimation tran = new TranslateAnimation(Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF,
                0, Animation.RELATIVE_TO_SELF, 1,
                Animation.RELATIVE_TO_SELF, 0);
        tran.setDuration(400);
        bottomLayout.postDelayed(new ShowViewRunnable(this, tran), 500);
    }

    /**
     * Pauses the video, hides the countdown, skip button, sound control and bottom bar, and
     * reveals the end card built into the layout.
     */
    final void showRewardDialog() {
        dialogShown = true;
        nativeAd.pauseVideo();
        progressLayout.setVisibility(View.GONE);
        jumpButton.setVisibility(View.GONE);
        voiceView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);
        dialogContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.ab_jump_text) {
            showRewardDialog();
        } else if (view.getId() == R.id.ab_reward_video_close) {
            finish();
        } else if (view.getId() == R.id.ab_gdt_fullscreen_video_voice) {
            // Sends the current flag and then flips it. The first tap sends false and shows the on
            // icon; the second sends true and shows the off icon.
            nativeAd.setVideoMute(muted);
            voiceView.setImageResource(muted ? R.drawable.ab_ic_native_volume_off
                    : R.drawable.ab_ic_native_volume_on);
            muted = !muted;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Orientation 1 locks portrait, 2 locks landscape with a screen-wide bar, and other values
        // request no orientation. The bar is 230 pixels high with 20-pixel side and 30-pixel
        // bottom margins, and adInfo must already be set by start.
        if (adInfo.getOrientation() == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
        } else if (adInfo.getOrientation() == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            layoutParams = new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(this), 230);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 230);
        }
        layoutParams.setMargins(20, 0, 20, 30);
        //布局延伸到状态栏下方，状态栏透明
        if (Build.VERSION.SDK_INT >= 21) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        // initViews attaches layoutParams, so the params must be built above it; initData then
        // binds the ad to the views that initViews found.
        setContentView(R.layout.ab_activity_abgdt_fullscreen_video_ad);
        initViews();
        initData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroys the SDK ad and drops any pending progress ticks, so the loop stops touching the
        // views.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        progressHandler.removeMessages(2);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes the SDK ad, then pauses the video again if the end card is up, so the video
        // stays paused behind it.
        if (nativeAd != null) {
            nativeAd.resume();
            if (dialogShown) {
                nativeAd.pauseVideo();
            }
        }
    }

    /**
     * Message 1 shows the media view in place of the poster. Message 2 updates the ring and
     * countdown, then reposts itself every 500 ms.
     */
    class ProgressHandler extends Handler {
        /**
         * True until the bar has slid in, so the bar slides in at most once.
         */
        private boolean showPending = true;

        public ProgressHandler() {
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    posterView.setVisibility(View.GONE);
                    mediaView.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    // The ad carried in the message replaces the static nativeAd.
                    nativeAd = (NativeUnifiedADData) msg.obj;
                    // Integer division happens before floor. With totalDuration 15000 and position
                    // 4200, the countdown shows 10 and the percent is 4200 * 100 / 15000 = 28. A
                    // video duration of zero would throw ArithmeticException.
                    long remaining = (long) Math.floor((totalDuration - nativeAd.getVideoCurrentPosition()) / 1000);
                    int percent = nativeAd.getVideoCurrentPosition() * 100 / nativeAd.getVideoDuration();
                    progressView.setProgress(percent);
                    progressText.setText(remaining + "");
                    // Whole seconds played, so positions from 3000 to 3999 ms all count as 3.
                    int duration = nativeAd.getVideoCurrentPosition() / 1000;
                    // 播放到第 3 秒时滑出底部栏
                    if (showPending && duration == 3) {
                        slideBottomLayout();
                        showPending = false;
                    }
                    // Reposts the tick with the same ad; onDestroy removes these pending messages.
                    Message message = progressHandler.obtainMessage(2, nativeAd);
                    progressHandler.sendMessageDelayed(message, 500);
                    break;
            }
        }
    }
}
