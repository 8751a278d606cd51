/*
 * Overlay view placed on top of a video player. It inflates its own layout, has ButterKnife fill
 * in the control views, and shows a cover image. The inherited player view reports numeric play
 * states to onPlayStateChanged, which forwards every state to an optional listener and then shows
 * or hides the cover, the loading text and the start, pause and replay icons. The "prepared" state
 * starts the inherited progress timer, which drives updateProgress; the error and completion
 * states cancel it. Button clicks call back into the player view, and a mute flag chooses the
 * volume given to the player that PlayerManager reports as current.
 */
package com.ixrivex.android.groupguide.controller;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.player.PlayerStateListener;
import com.ixrivex.android.activity.main.player.playernew.BasePlayerController;
import com.ixrivex.android.activity.main.player.playernew.PlayerManager;
import com.ixrivex.android.apis.bean.VideoSize;
import com.ixrivex.android.application.IdolApplication;
import com.ixrivex.android.util.IdolUtil;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

public class VideoPlayerController extends BasePlayerController implements
        View.OnClickListener {


    private View rootView;

    /**
     * Package-private, not private, so the generated VideoPlayerController_ViewBinding can assign
     * them; they stay null until ButterKnife.bind runs in init.
     */
    ImageView mIvStart, mIvStop,mIvReStart,mIvVolume,mIvCover;
    TextView mTvLoading,mOutSide;
    LinearLayout mLlLoading;
    SeekBar mSeekBar;

    private Context mContext;

    private PlayerStateListener mPlayerStateListener;
    private VideoSize mVideoSize;

    private String videoUrl;
    private String videoImgUrl;
    private boolean isMute = false;

    /**
     * The listener may be null; both URLs are stored before init so the cover can be loaded during
     * construction.
     */
    public VideoPlayerController(Context context, PlayerStateListener mPlayerStateListener, String videoUrl, String videoImgUrl) {
        super(context);
        this.mContext = context;
        this.mPlayerStateListener = mPlayerStateListener;
        this.videoUrl = videoUrl;
        this.videoImgUrl = videoImgUrl;

        // Called last, because init reads mContext and videoImgUrl, and those fields must already
        // be set.
        init();
    }

    private void init() {
        rootView = LayoutInflater.from(mContext).inflate(R.layout.group_video_player_controller, this, true);
        // Binding must come before the listener setup below, since every view field is null until
        // this call fills it.
        ButterKnife.bind(this,rootView);

        // The seek bar cannot be dragged; it only displays the percentage written by
        // updateProgress.
        mSeekBar.setEnabled(false);
        mOutSide.setOnClickListener(this);
        mIvStart.setOnClickListener(this);
        mIvStop.setOnClickListener(this);
        mIvReStart.setOnClickListener(this);
        mIvVolume.setOnClickListener(this);
        setCover(videoImgUrl);
    }



    @Override
    protected void onPlayStateChanged(int playState) {
        Logs.i("onPlayStateChanged = " + playState);

        // The listener is told about every state, including codes the switch below ignores, before
        // any view changes.
        if (mPlayerStateListener != null){
            mPlayerStateListener.onPlayStateChanged(playState);
        }

        // States 5 and 6 get identical handling. State 2 changes no visibility and only starts
        // progress polling. States -1 and 7 stop the polling and show the replay icon.
        switch (playState){
            case 0://播放未开始
                Logs.i("播放未开始");
                mLlLoading.setVisibility(GONE);
                mIvCover.setVisibility(VISIBLE);
                mIvStart.setVisibility(VISIBLE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(GONE);
                break;
            case 1://正在准备
                Logs.i("正在准备...");
                mLlLoading.setVisibility(VISIBLE);
                mTvLoading.setText("正在准备...");
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(GONE);
                break;
            case 3://正在播放
                Logs.i("正在播放");
                mIvCover.setVisibility(INVISIBLE);
                mLlLoading.setVisibility(GONE);
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(GONE);
                break;
            case 4://暂停播放
                Logs.i("暂停播放");
                mLlLoading.setVisibility(GONE);
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(VISIBLE);
                mIvReStart.setVisibility(GONE);
                break;
            case 5: //正在缓冲
                Logs.i("正在缓冲...");
                mLlLoading.setVisibility(VISIBLE);
                mTvLoading.setText("正在缓冲...");
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(GONE);
                break;
            case 6: //正在缓冲
                Logs.i("正在缓冲...");
                mLlLoading.setVisibility(VISIBLE);
                mTvLoading.setText("正在缓冲...");
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(GONE);
                break;
            case -1://播放错误
                Logs.i("播放出错");
                // Stops the polling that state 2 started, so updateProgress no longer runs after a
                // failure.
                cancelUpdateProgressTimer();
                UIHelper.ToastMessage(mContext,"播放出错");
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(VISIBLE);
                break;
            case 7://播放完成
                Logs.i("播放完成");
                mIvCover.setVisibility(VISIBLE);
                mLlLoading.setVisibility(GONE);
                cancelUpdateProgressTimer();
                mIvStart.setVisibility(GONE);
                mIvStop.setVisibility(GONE);
                mIvReStart.setVisibility(VISIBLE);
                break;
            case 2://播放准备就绪
                Logs.i("播放准备就绪");
                showSeekbar(true);
                // Progress polling starts only once the player reports it is prepared; states -1
                // and 7 cancel it.
                startUpdateProgressTimer();
                break;
            default:
                break;
        }
    }

    @Override
    protected void updateProgress() {
        // Progress is the elapsed share of the total scaled to 0 to 100. For example, 30000 of
        // 120000 gives 0.25 × 100 = 25. A total of zero skips the division and leaves progress at
        // 0.
        double totalDuration = mVideoView.getDuration();
        double currentDuration = mVideoView.getCurrentPosition();
        int progress = 0;
        if (totalDuration == 0.0){
            mSeekBar.setMax(100);
            mSeekBar.setProgress(0);
        } else {
            progress = (int)((currentDuration / totalDuration) * 100);
        }

        mSeekBar.setMax(100);
        mSeekBar.setProgress(progress);
    }


    @Override
    public void onClick(View v) {
        // Compares the clicked view by identity against the bound fields.
        if (v == mIvStart){
            starVideo();
        } else if (v == mOutSide){
            mVideoView.pause();
        } else if (v == mIvStop){
            // The mIvStop icon is the one shown in the paused state (4), and tapping it calls
            // restart, just like the replay icon shown after an error or completion.
            mVideoView.restart();
        } else if (v == mIvReStart){
            mVideoView.restart();
        } else if (v == mIvVolume){
            // Flips the flag, re-applies the volume to the current player, then swaps the icon to
            // match the new flag.
            isMute = !isMute;
            initAudioVolume();
            if (isMute){
                mIvVolume.setImageResource(R.drawable.group_feed_video_volume_open);
            }else {
                mIvVolume.setImageResource(R.drawable.group_feed_video_volume_close);
            }

        }
    }

    public void starVideo(){
        // Without a network connection, only a toast is shown, and the player view is neither set
        // up nor started.
        if (IdolUtil.checkNet(mContext)) {
            mVideoView.setUp(videoUrl, null);
            mVideoView.start();
            // Runs after start, so the current mute flag is applied to the player each time
            // playback begins.
            initAudioVolume();
        }else {
            UIHelper.ToastCustomMessage(IdolApplication.getContext(),getResources().getString(R.string.no_network));
        }
    }

    private void initAudioVolume() {
        //初始化当前的音量
        AudioManager audioManager = (AudioManager)mContext.getSystemService(Context.AUDIO_SERVICE);
        int currVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        // Passes the music-stream volume when isMute is true and 0 when it is false; for example,
        // a stream volume of 7 sends 7 or 0.
        PlayerManager.getInstance().getCurrentVideoPlayer().setVolume(isMute ? currVolume : 0);
    }

    @Override
    protected void reset() {
        // Hides the loading row and calls showSeekbar(false).
        mLlLoading.setVisibility(GONE);
        showSeekbar(false);
    }

    public void setCover(String coverUrl){
        // A null or empty URL is skipped, so the cover keeps whatever image it already had.
        if (!TextUtils.isEmpty(coverUrl)) {
            GlideManager.loadCommonImg(mContext,coverUrl,mIvCover);
        }
    }

    public void setCover(Bitmap coverBitmap){
        if (coverBitmap != null) {
            mIvCover.setImageBitmap(coverBitmap);
        }
    }

    /**
     * size may be null; getShowSize then supplies a fresh VideoSize, so the width and height reads
     * below still have an object to read.
     */
    public void setCover(String videoImgUrl, VideoSize size) {

        if (size != null) {
            Logs.i("图片宽 width ：" + size.getWidth());
            Logs.i("图片高 height ：" + size.getHeight());
        } else {
            Logs.i("size == null ：");
        }
        size = getShowSize(size);
        int mImgWidth = size.getWidth();
        int mImgHeight = size.getHeight();

        Logs.i("图片适配宽 width ：" + mImgWidth);
        Logs.i("图片适配高 height ：" + mImgHeight);

        GlideManager.loadImgOverride(mContext, videoImgUrl, mIvCover, mImgWidth, mImgHeight);
    }

    /**
     * The result is sized from the screen width and the video's shape. With no size, the screen
     * width is kept and the height becomes 249 dp in pixels. A wider-than-tall video gets 3/4 of
     * the screen width as height (1080 → 810). A taller-than-wide video takes its own width and
     * 4/3 of it as height (720 → 960). A square video gets screen width by screen width. Integer
     * division truncates.
     */
    public VideoSize getShowSize(VideoSize size) {
        //------------------------------适配图片start-------------------------------
        WindowManager mWindowManager = (WindowManager) this.getContext().getSystemService(Context.WINDOW_SERVICE);
        Display mDisplay = mWindowManager.getDefaultDisplay();

        int mImgWidth = mDisplay.getWidth();
        int mImgHeight = mImgWidth;
        if (size == null) {
            // The 96 dp and 153 dp are added and then converted together by dp2px into a pixel
            // height for the current screen density.
            int mUseHeight = 96 + 153;
            mImgHeight = PublicMethod.dp2px(mContext, mUseHeight);
            size = new VideoSize();
        } else {
            int width = size.getWidth();
            int height = size.getHeight();
            if (width > height) {
                mImgHeight = (mImgWidth * 3) / 4;
            } else {
                if (width < height) {
                    mImgWidth = width;
                    mImgHeight = (mImgWidth * 4) / 3;
                }
            }

        }

        // Mutates and keeps the same object as mVideoSize; only a missing size gets a new one.
        size.setHeight(mImgHeight);
        size.setWidth(mImgWidth);

        // Keeps the last computed display size on the controller.
        mVideoSize = size;

        return size;

    }

    private void showSeekbar(boolean isShow) {

    }

    @Override
    protected void onPlayModeChanged(int playMode) {
        //竖屏，全屏等等
    }

    @Override
    public void setTitle(String title) {
        //设置视频标题
    }

    @Override
    protected void showChangePosition(long newPositionProgress, int newPosition) {
        //拖动播放进度的时候会显示新的播放位置，更新UI显示
    }

    @Override
    protected void hideChangePosition() {
        //隐藏拖动播放进度时的新的播放位置
    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {
        //拖动调节声音的时候会显示新的声音大小，更新UI显示
    }

    @Override
    protected void hideChangeVolume() {
        //隐藏拖动调节声音的新的声音大小
    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {
        //拖动调节屏幕亮度的时候会显示新的亮度大小，更新UI显示
    }

    @Override
    protected void hideChangeBrightness() {
        //隐藏拖动调节屏幕亮度时的新的亮度大小
    }

    @Override
    public ImageView imageView() {
        //返回视频截图
        return null;
    }

    @Override
    public void setImage(int resId) {
        //播放完成后显示的图片
    }


    @Override
    public void setLenght(long length) {
        //设置视频总时长
    }




}
