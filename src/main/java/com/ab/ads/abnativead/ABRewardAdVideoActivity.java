/*
 * Shows a full-screen rewarded video ad and sends its clicks to a web page, a download prompt or a
 * URL opener. setAdCallbacks must run before launch: onCreate reads rewardInfo at once, and the
 * click and show paths use rewardListener and clickHandler from those static fields. The ad itself
 * comes in as the "adnative" Parcelable extra. onCreate picks the orientation and bottom bar size,
 * then initViews binds the views and calls playVideo, which attaches the error and prepared
 * listeners. Those helper classes reach into the package-private fields here to drive progress,
 * the bottom layout and the end dialog. The back key is swallowed, and
 * RewardDialogListener.onClose is what finishes the activity.
 */
package com.ab.ads.abnativead;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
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
import com.ab.ads.abadinterface.entity.ABRewardInfo;
import com.ab.ads.abadinterface.enums.AdInteractType;
import com.ab.ads.abadinterface.enums.ClickType;
import com.ab.ads.abadinterface.listener.adlistener.ABRewardVideoInteractionListener;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.entity.AdClickInfo;
import com.ab.ads.utils.DensityUtils;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.PrefsUtils;
import com.ab.ads.utils.RequestParamUtils;
import com.ab.ads.view.CircularProgressView;
import com.ab.ads.view.RewardVideoDialog;
import com.ab.ads.view.TextureVideoView;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

public class ABRewardAdVideoActivity extends AppCompatActivity implements View.OnClickListener {
    TextureVideoView videoView;//播放视频的view
    ImageView videoBuffer;//正在加载视频的背景
    private RelativeLayout videoPlayLayout;
    ImageView voiceButton;//声音按钮
    CircularProgressView progressView;//广告进度条
    private RelativeLayout progressbarLayout;
    ImageView dislikeButton;
    TextView progressText;//剩余时间
    private ImageView iconImage;//小图标
    private TextView titleText;//小标题
    private TextView descText;//小描述
    private Button downloadButton;//下载
    private ImageView markIcon;    //广告mark图标
    RelativeLayout bottomLayout;//下载布局
    /**
     * Set by setAdCallbacks and read by the listener classes; being static, one value serves every
     * instance and the last call wins.
     */
    static ABRewardVideoInteractionListener rewardListener;
    static ABRewardInfo rewardInfo;

    /**
     * Taken from the ad data; ProgressUpdateRunnable also uses it to grab a video frame for the
     * dialog background.
     */
    String videoUrl;
    /**
     * Position saved in onPause; set to -1 once onResume has seeked to it. It starts at 0, so the
     * first resume seeks to 0.
     */
    private int savedPosition;
    /**
     * Frame grabbed by ProgressUpdateRunnable while playback is between 1000 and 1999 ms; stays
     * null if playback never reaches that point, and is handed to the dialog as is.
     */
    Bitmap bitmap;
    /**
     * Guards playVideo so the URI and listeners are set only once; later calls just restart the
     * view.
     */
    private boolean started = false;
    /**
     * Holds the inverse of the view's mute state. initViews mutes the view while this is false, so
     * the first voice tap calls setMute(false) and then flips this to true.
     */
    private boolean muted = false;
    RewardVideoDialog dialog;
    ABAdNative adNative;
    ABAdData adData;
    /**
     * Cleared by RewardVideoCompletionListener so that onResume no longer restarts a video that
     * has finished.
     */
    boolean resumePlay = true;
    /**
     * Set after RewardVideoPreparedListener fires the show and expose callbacks, so a second
     * prepare does not report them again.
     */
    boolean rewardSent = false;

    /**
     * Default policy; RewardVideoInfoListener checks its progressViewEnable before starting the
     * progress loop.
     */
    ABAdNativeVideoPolicy videoPolicy;


    /**
     * Reports clicks and exposures; while it is null, handleClick does nothing at all and no show
     * event is sent.
     */
    static NativeAdLoader clickHandler;


    /**
     * 所有的点击事件都走这里
     *
     * @param view
     * @param clickType
     */
    final void handleClick(View view, ClickType clickType) {
        // The map only ever holds the single pair passed in, so the loop body runs once.
        Map<ClickType, View> clickTypeViewMap = new HashMap<>();
        clickTypeViewMap.put(clickType, view);
        for (final Map.Entry<ClickType, View> entry : clickTypeViewMap.entrySet()) {
            final View v = entry.getValue();
            if (clickHandler != null) {
                // The click is reported with the placement id and the click type's flag before the
                // listener hears of it.
                clickHandler.reportClick(adNative.getPlacementId(), entry.getKey().getFlag());
                Logger2.errorTagged("ABRewardAdVideoActivity", "------------Click ABAd----------", true);
                rewardListener.onAdClick();
                // Interact type 0 opens the landing page. Type 1 is the download case: an apk
                // link, or no link, asks for confirmation first. Any other value only reports the
                // click.
                if (adData.getInteractType() == 0) {
                    //跳落地页
                    AdClickInfo clickInfo = new AdClickInfo();
                    clickInfo.SetLandingUrl(adData.getLandingUrl());
                    // The click URL field is filled from clickHandler.getAdTitle for this
                    // placement.
                    clickInfo.SetClickUrl(clickHandler.getAdTitle(adNative.getPlacementId()));

                    // http and https links open in ABAdWebActivity; any other scheme goes to
                    // RequestParamUtils.openUrl.
                    if (adData.getLandingUrl().startsWith("http://") || adData.getLandingUrl().startsWith("https://")) {
                        ABAdWebActivity.start(v.getContext(), clickInfo);
                    } else {
                        RequestParamUtils.openUrl(v.getContext(), adData.getLandingUrl());
                    }
                } else if (adData.getInteractType() == 1) {
                    // A null landing URL, or one ending in "apk", shows a confirm dialog whose
                    // positive button hands off to RewardDownloadClickListener with this activity
                    // and the clicked view.
                    if (adData.getLandingUrl() == null || adData.getLandingUrl().endsWith("apk")) {
                        AlertDialogBuilder dialogBuilder = new AlertDialogBuilder(v.getContext()).create();
                        dialogBuilder.reset().setTitle("应用下载提示").setMessage("是否立即下载该应用")
                                .setNegativeButton("取消", null).setPositiveButton("立即下载", new RewardDownloadClickListener(this, v));
                        dialogBuilder.show();
                    } else {
                        // Other download-type links carry the full app details, such as package,
                        // icon and download URL, to the web page.
                        AdClickInfo clickInfo = new AdClickInfo();
                        clickInfo.SetLandingUrl(adData.getLandingUrl());
                        clickInfo.SetClickUrl(clickHandler.getAdTitle(adNative.getPlacementId()));
                        clickInfo.SetDownloadUrl(adData.getDownloadUrl());
                        clickInfo.SetIconUrl(adData.getIconUrl());
                        clickInfo.SetTitle(adData.getTitle());
                        clickInfo.SetDesc(adData.getDescription());
                        clickInfo.SetAppName(adData.getAppName());
                        clickInfo.SetPkgName(adData.getPackageName());
                        if (adData.getLandingUrl().startsWith("http://") || adData.getLandingUrl().startsWith("https://")) {

                            ABAdWebActivity.start(v.getContext(), clickInfo);
                        } else {
                            RequestParamUtils.openUrl(v.getContext(), adData.getLandingUrl());
                        }
                    }
                }
            }
        }
    }

    /**
     * Must be called before the activity starts, since onCreate dereferences rewardInfo straight
     * away.
     */
    public static void setAdCallbacks(ABRewardVideoInteractionListener interactionListener,
                                      ABRewardInfo info, NativeAdLoader clickTracker) {
        rewardListener = interactionListener;
        rewardInfo = info;
        clickHandler = clickTracker;
    }


    /**
     * Built in onCreate, which must finish before initViews applies it to the bottom layout.
     */
    private RelativeLayout.LayoutParams layoutParams;

    /**
     * 初始化所有加载View
     */
    private void initViews() {
        dialog = new RewardVideoDialog(this);
        // The intent must carry the "adnative" extra; adData is used without a null check further
        // down.
        adNative = getIntent().getParcelableExtra("adnative");
        if (adNative != null) {
            adData = adNative.getAdData();
            videoUrl = adData.getVideoUrl();
        }

        //初始化组件
        videoPolicy = new ABAdNativeVideoPolicy();

        videoView = (TextureVideoView) findViewById(R.id.reward_video_view);
        videoBuffer = (ImageView) findViewById(R.id.reward_video_buffer);
        videoPlayLayout = (RelativeLayout) findViewById(R.id.reward_video_play);

        voiceButton = (ImageView) findViewById(R.id.reward_video_voice);
        voiceButton.setOnClickListener(this);

        progressView = (CircularProgressView) findViewById(R.id.reward_progress_view);
        progressbarLayout = (RelativeLayout) findViewById(R.id.reward_progressbar_layout);

        dislikeButton = (ImageView) findViewById(R.id.reward_dislike);
        dislikeButton.setOnClickListener(this);
        dislikeButton.setVisibility(View.GONE);


        progressText = (TextView) findViewById(R.id.reward_progress_text);

        //开始播放
        playVideo();

        // Playback starts muted; see the muted field for how the voice button toggles it.
        videoView.setMute(true);

        iconImage = (ImageView) findViewById(R.id.ab_reward_video_img);
        iconImage.setOnClickListener(this);

        titleText = (TextView) findViewById(R.id.ab_reward_video_bottom_title);
        titleText.setOnClickListener(this);

        descText = (TextView) findViewById(R.id.ab_reward_video_bottom_description);
        descText.setOnClickListener(this);

        downloadButton = (Button) findViewById(R.id.ab_reward_video_bottom_download);
        downloadButton.setOnClickListener(this);

        bottomLayout = (RelativeLayout) findViewById(R.id.ab_reward_video_bottom_layout);

        markIcon = (ImageView) findViewById(R.id.reward_video_mark_icon);

        titleText.setText(adData.getTitle());
        descText.setText(adData.getDescription());
        Glide.with(this).load(adData.getIconUrl()).into(iconImage);

        // The interact type indexes AdInteractType.values(), so it must be a valid ordinal. The
        // download type gets the download label and everything else the details label.
        downloadButton.setText(AdInteractType.values()[adData.getInteractType()] == AdInteractType.kDownloadApp ? "立即下载" : "显示详情");

        bottomLayout.setLayoutParams(layoutParams);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

        // The mark icon URL comes from the "logo" pref, with a built-in default when it is absent.
        String iconUrl = PrefsUtils.getStringWithDefault("logo", "http://adx.example/image/ssp/20200430/o-6d21e3efbf984cf8a7765ec55959b377.png");
        Glide.with(this).load(iconUrl).into(markIcon);
    }

    /**
     * 展示底部下载布局
     */
    final void showBottomLayout() {
        // Slides the layout up from one full own height below to its resting place.
        TranslateAnimation animation =
                new TranslateAnimation(
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 1,
                        Animation.RELATIVE_TO_SELF, 0
                );
        animation.setDuration(400);
        // ShowBottomLayoutRunnable runs after 500 ms; it makes the layout visible and plays this
        // 400 ms slide.
        bottomLayout.postDelayed(new ShowBottomLayoutRunnable(this, animation), 500);
    }

    /**
     * 播放视频
     */
    private void playVideo() {
        // A repeat call only resumes the view; everything below runs on the first call only.
        if (started) {
            videoView.start();
            return;
        } else {
            started = true;
        }
        Uri uri = Uri.parse(videoUrl);
        //设置视频路径
        videoView.setVideoURI(uri);
        //视频准备
        videoView.requestFocus();
        videoBuffer.setVisibility(View.VISIBLE);

        // The buffer image's background must be an AnimationDrawable for this cast to work. It is
        // passed on so RewardVideoInfoListener can stop it when rendering begins.
        final AnimationDrawable ad = (AnimationDrawable) videoBuffer.getBackground();
        ad.start();
        videoView.setOnErrorListener(new RewardVideoErrorListener(this));
        videoView.setOnPreparedListener(new RewardVideoPreparedListener(this, ad));
    }

    /**
     * 显示dialog
     */
    final void showDialog() {
        // 0 for the download type and 1 otherwise; it only picks the dialog button label.
        int showButtonText = AdInteractType.values()[adData.getInteractType()] == AdInteractType.kDownloadApp ? 0 : 1;
        dialog.setDescriptionText(adData.getDescription())
                .setTitleText(adData.getTitle())
                .setIconUrl(adData.getIconUrl())
                .setButtonText(showButtonText == 0 ? "立即下载" : "显示详情")
                .setBackgroundBitmap(bitmap)
                .setListener(new RewardDialogListener(this))
                .show();
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // Sizes the dialog window to the full screen in pixels and gives it a transparent
        // background, after show() has created the window.
        WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
        p.width = DensityUtils.getScreenWidth(this);
        p.height = DensityUtils.getScreenHeight(this);
        dialog.getWindow().setAttributes(p);
        GradientDrawable dialogBg = new GradientDrawable();
        dialogBg.setColor(Color.parseColor("#00000000"));

        dialog.getWindow().setBackgroundDrawable(dialogBg);


    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Consumes every back key event, so the back key never reaches the activity.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            //屏蔽返回键
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onClick(View v) {
        // The close button rewinds, hides the controls, pauses, shows the end dialog and reports
        // the close to the listener.
        if (v.getId() == R.id.reward_dislike) {
            videoView.seekTo(0);
            this.dislikeButton.setVisibility(View.GONE);
            this.voiceButton.setVisibility(View.GONE);
            this.progressText.setVisibility(View.GONE);
            this.progressView.setVisibility(View.GONE);
            videoView.pausePlayback();
            showDialog();
            rewardListener.onAdClose();
        } else if (v.getId() == R.id.reward_video_voice) {
            // Applies the current flag before flipping it, so the view and the icon change
            // together on each tap.
            videoView.setMute(muted);
            voiceButton.setImageResource(muted ? R.drawable.ab_ic_native_volume_on : R.drawable.ab_ic_native_volume_off);
            muted = !muted;
        } else {
            // The remaining views map to a click type; any other id is ignored.
            ClickType clickType = null;
            if (v.getId() == R.id.ab_reward_video_img) {
                clickType = ClickType.ICON;
            } else if (v.getId() == R.id.ab_reward_video_bottom_title) {
                clickType = ClickType.TITLE;
            } else if (v.getId() == R.id.ab_reward_video_bottom_description) {
                clickType = ClickType.DESCRIPTION;
            } else if (v.getId() == R.id.ab_reward_video_bottom_download) {
                clickType = ClickType.DOWNLOAD;
            } else {
                return;
            }
            handleClick(v, clickType);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 1 means portrait and 2 means landscape, each with a bar 230 px high. Any other value
        // keeps the current orientation with a full-width bar.
        if (rewardInfo.getOrientation() == 1) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 230);
        } else if (rewardInfo.getOrientation() == 2) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            layoutParams = new RelativeLayout.LayoutParams(DensityUtils.getScreenWidth(this), 230);
        } else {
            layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 230);
        }
        // Margins in pixels: 20 left and right, 0 top, 30 bottom.
        layoutParams.setMargins(20, 0, 20, 30);
        // On API 21 and up, content is drawn behind a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//判断是否为api21以上
            Window w = this.getWindow();
            w.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            w.setStatusBarColor(Color.TRANSPARENT);
        }
        // The content view must be set before initViews looks up views by id.
        setContentView(R.layout.ab_activity_abreward_video_ad);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Saves the position before pausing, so onResume can seek back to it.
        savedPosition = videoView.getCurrentPosition();
        videoView.pausePlayback();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped after completion, so the finished video stays paused behind the dialog.
        if (resumePlay) {
            if (savedPosition >= 0) {
                videoView.seekTo(savedPosition);
                savedPosition = -1;
            }
            videoView.resumePlayback();
        }
    }


}
