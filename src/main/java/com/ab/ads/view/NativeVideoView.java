/*
 * Builds an ad video view from an inflated layout that holds a texture video view, a cover image,
 * a buffering animation, a progress bar, and a play overlay made of the play button, circle, play
 * icon and user icon. The policy decides whether the cover loads, whether progress is shown, and
 * whether playback starts at once or waits behind the overlay. The first startVideo call sets the
 * URI and attaches error and prepared listeners, and the prepared listener then installs the
 * completion and info listeners. Click listeners and callbacks from a headless lifecycle fragment
 * pause or resume the player. onMeasure fixes the height to the image's aspect ratio.
 */
package com.ab.ads.view;

import android.app.Activity;
import android.app.FragmentManager;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ab.ads.R;
import com.ab.ads.abadinterface.configs.ABAdNativeVideoPolicy;
import com.ab.ads.abadinterface.entity.Image;
import com.ab.ads.abadinterface.listener.adlistener.ABDrawExpressAdInteractionListener;
import com.ab.ads.abnativead.DialogLifecycleCallback;
import com.ab.ads.abnativead.LifecycleFragment;
import com.ab.ads.adapter.DrawExpressVideoAdImpl;
import com.ab.ads.entity.ABAdData;
import com.ab.ads.utils.Logger2;
import com.ab.ads.utils.RequestParamUtils;
import com.bumptech.glide.Glide;

/**
 * 视频播放view
 */
public class NativeVideoView extends RelativeLayout implements DialogLifecycleCallback {

    /**
     * Static, so one pause flag is shared by every instance in the process. setPaused and
     * PlayClickListener write it, and onResume reads it.
     */
    public static boolean isUserPaused = false;
    /**
     * Set by the first startVideo call; every later call only restarts the existing player.
     */
    private boolean started = false;
    private boolean loaded = false;
    /**
     * Offset passed to seekTo once the player is prepared; 0 skips the seek.
     */
    int startPosition = 0;
    private boolean enabled = true;
    /**
     * True while OverlayClickListener has paused playback with the overlay showing; onResume
     * returns early while it is set.
     */
    boolean overlayShown = false;
    /**
     * Set by setCoverBitmap; decides whether the overlay pause shows the user icon or the play
     * icon and circle.
     */
    boolean coverLoaded = false;

    TextureVideoView videoView;
    ProgressBar progressBar;
    ImageView bufferView, coverView;
    View playButton;
    ImageView userIcon, playIcon, circleView;

    private String videoUrl;
    private Image image;
    ABAdNativeVideoPolicy policy;
    ABDrawExpressAdInteractionListener adListener;
    DrawExpressVideoAdImpl adInfo;

    /**
     * Uses the first entry of the ad's image list for the cover and aspect ratio, so that list
     * must not be empty. A null policy is replaced by a default before initView reads it.
     */
    public NativeVideoView(Activity activity, ABAdData expressAdData, ABAdNativeVideoPolicy videoPolicy) {
        super(activity);
        this.videoUrl = expressAdData.getVideoUrl();
        this.image = expressAdData.getImageList().get(0);
        this.policy = videoPolicy;
        if (videoPolicy == null) {
            this.policy = new ABAdNativeVideoPolicy();
        }
        initView(activity);
    }

    /**
     * Same setup with explicit arguments; pos becomes the offset the player seeks to once
     * prepared.
     */
    public NativeVideoView(Activity activity, String videoUrl, Image image, int pos, ABAdNativeVideoPolicy videoPolicy) {
        super(activity);
        this.videoUrl = videoUrl;
        this.image = image;
        this.policy = videoPolicy;
        this.startPosition = pos;
        if (videoPolicy == null) {
            this.policy = new ABAdNativeVideoPolicy();
        }
        initView(activity);
    }

    /**
     * Reuses the headless fragment with this tag if the activity already has one, otherwise adds a
     * new one. commitAllowingStateLoss lets the add go through even after the activity has saved
     * its state.
     */
    private LifecycleFragment getOrCreateFragment(FragmentManager fragmentManager) {
        LifecycleFragment lifecycleFragment = (LifecycleFragment) fragmentManager
                .findFragmentByTag("ABADEmptyFragment");
        if (lifecycleFragment == null) {
            lifecycleFragment = new LifecycleFragment();
            fragmentManager
                    .beginTransaction()
                    .add(lifecycleFragment, "ABADEmptyFragment")
                    .commitAllowingStateLoss();
        }
        return lifecycleFragment;
    }

    private void initView(Activity activity) {
        // With attach set to true, the layout is added to this view and the return value is this
        // view, so the lookups below search its children.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.ab_native_ad_video, this, true);

        videoView = (TextureVideoView) inflate.findViewById(R.id.video_view);
        progressBar = inflate.findViewById(R.id.video_progress);
        bufferView = inflate.findViewById(R.id.video_buffer);
        coverView = inflate.findViewById(R.id.video_cover);
        playButton = inflate.findViewById(R.id.video_play);
        userIcon = inflate.findViewById(R.id.ab_user_icon);
        circleView = inflate.findViewById(R.id.ab_video_circle);
        playIcon = inflate.findViewById(R.id.ab_video_play);
        // The MediaController is kept invisible; the layout's own overlay supplies the visible
        // controls.
        MediaController mc = new MediaController(activity);
        mc.setVisibility(INVISIBLE);
        videoView.setMediaController(mc);

        if (policy != null) {
            if (policy.coverImageEnable) {
                coverView.setVisibility(VISIBLE);
                Glide.with(activity)
                        .load(image.getUrl())
                        .into(coverView);
            }
            if(!policy.progressViewEnable){
                progressBar.setVisibility(GONE);
            }
        }

        playButton.setOnClickListener(new PlayClickListener(this));

        // With Wifi, autoplay depends on RequestParamUtils.isWifiConnected. Without autoplay, the
        // play overlay is shown and the buffer spinner is hidden until the user starts the video.
        boolean privateAutoPlay = true;
        if (policy != null) {
            if (policy.autoPlayPolicy == ABAdNativeVideoPolicy.AutoPlayPolicy.Wifi) {
                privateAutoPlay = RequestParamUtils.isWifiConnected(getContext());
            } else if (policy.autoPlayPolicy == ABAdNativeVideoPolicy.AutoPlayPolicy.Never) {
                privateAutoPlay = false;
            } else if (policy.autoPlayPolicy == ABAdNativeVideoPolicy.AutoPlayPolicy.Always) {
                privateAutoPlay = true;
            }
        }
        boolean autoPlay = privateAutoPlay;
        if (autoPlay) {
            startVideo();
        } else {
            playButton.setVisibility(VISIBLE);
            playIcon.setVisibility(VISIBLE);
            circleView.setVisibility(VISIBLE);
            bufferView.setVisibility(INVISIBLE);
        }
    }

    private void bindLifecycle(Activity activity) {
        LifecycleFragment fragment = getFragment(activity);
        fragment.setListener(this);
    }

    private LifecycleFragment getFragment(Activity activity) {
        return getOrCreateFragment(activity.getFragmentManager());
    }

    /**
     * The first call wires the error listener, URI and prepared listener, starts the buffering
     * animation and binds to the activity lifecycle; VideoPreparedListener later starts the
     * player. Every later call only calls start. If the context is not an Activity, the binding
     * failure is logged and no lifecycle callbacks arrive.
     */
    final void startVideo(){
        if (started) {
            videoView.start();
            return;
        }
        started = true;
        videoView.setOnErrorListener(new VideoErrorListener(this));
        Uri uri = Uri.parse(videoUrl);
        videoView.setVideoURI(uri);
        videoView.requestFocus();
        bufferView.setVisibility(VISIBLE);
        // The buffer view's background must be an AnimationDrawable. The same instance goes to the
        // prepared listener so the info listener can stop it.
        AnimationDrawable drawable = (AnimationDrawable) bufferView.getBackground();
        drawable.start();
        videoView.setOnPreparedListener(new VideoPreparedListener(this, drawable));
        try {
            bindLifecycle((Activity) getContext());
        } catch (Exception e) {
            Logger2.warnTagged("[cwww][ADVideoView]", "add life listener excption", true);
        }
    }

    @Override
    public void onStart() {
    }

    /**
     * Marks the cover as loaded so OverlayClickListener shows this bitmap when it pauses.
     */
    public void setCoverBitmap(Bitmap b) {
        coverLoaded = true;
        userIcon.setImageBitmap(b);
    }

    /**
     * Both values must be non-null for VideoPreparedListener to report onADShow.
     */
    public void setAdListener(ABDrawExpressAdInteractionListener l, DrawExpressVideoAdImpl s) {
        this.adListener = l;
        this.adInfo = s;
    }

    public void setMuted(boolean muted) {
        if(videoView != null){
            videoView.setMuted(muted);
        }
    }

    /**
     * Called through the lifecycle fragment. Unless the user paused, resumes playback and hides the
     * whole play overlay.
     */
    @Override
    public void onResume() {
        // Because && binds tighter than ||, this returns when the overlay pause is active, or when
        // the user paused and the play button is still visible.
        if (overlayShown || isUserPaused && playButton.getVisibility() == VISIBLE) {
            return;
        }
        videoView.resume();
        playButton.setVisibility(INVISIBLE);
        circleView.setVisibility(GONE);
        playIcon.setVisibility(GONE);
        userIcon.setVisibility(GONE);
    }

    /**
     * Programmatic counterpart of PlayClickListener. Pausing shows the overlay and sets the shared
     * flag; unpausing clears it and goes through startVideo, which loads the video on first use.
     */
    public void setPaused(boolean paused){
        if(paused){
            playButton.setVisibility(VISIBLE);
            circleView.setVisibility(VISIBLE);
            playIcon.setVisibility(VISIBLE);
            userIcon.setVisibility(GONE);
            isUserPaused = true;

            videoView.pause();
        }else{
            isUserPaused = false;
            startVideo();

            playButton.setVisibility(INVISIBLE);
            circleView.setVisibility(GONE);
            playIcon.setVisibility(GONE);
            userIcon.setVisibility(GONE);
        }
    }

    @Override
    public void onStop() {
        videoView.pause();
    }

    /**
     * Only true has an effect: the play button stops taking clicks, and taps on the video toggle
     * the overlay through OverlayClickListener.
     */
    public void enableClickToggle(boolean enable){
        if(enable){
            playButton.setClickable(false);
            videoView.setOnClickListener(new OverlayClickListener(this));
        }
    }

    @Override
    public void onDestroy() {
    }

    public int getCurrentPosition(){
        return videoView.getCurrentPosition();
    }

    public void hideProgress(){
        progressBar.setVisibility(GONE);
    }

    /**
     * The height follows the image's aspect ratio. For example, width 1080 with a 1280x720 image
     * gives 1080*720/1280 = 607, set as EXACTLY. The image width must be nonzero.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int iw = image.getWidth();
        int ih = image.getHeight();
        int realHeight = width * ih / iw;
        int height = MeasureSpec.makeMeasureSpec(realHeight, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, height);
    }
}
