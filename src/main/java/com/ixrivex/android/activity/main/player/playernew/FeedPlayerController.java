/*
 * Drives the overlay drawn on top of a feed video: a cover image, a loading panel with text, a
 * mask view, a read-only progress bar and a full-screen button. The base class calls
 * onPlayStateChanged with an integer state code. The code is first passed to the optional listener
 * and then mapped to visibility changes, and the progress timer is started or cancelled. While the
 * timer runs, updateProgress turns position over duration into a 0–100 value. getShowSize works
 * out a display size from the video's width and height, used to load the cover at that size, and
 * keeps the result for getVideoSize.
 */
package com.ixrivex.android.activity.main.player.playernew;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.ixrivex.android.R;
import com.ixrivex.android.activity.main.base.GlideManager;
import com.ixrivex.android.activity.main.player.PlayerStateListener;
import com.ixrivex.android.apis.bean.VideoSize;
import com.ixrivex.android.util.PublicMethod;
import com.ixrivex.android.util.UIHelper;
import com.ixrivex.android.util.logger.Logs;

public class FeedPlayerController extends BasePlayerController implements View.OnClickListener {

    /**
     * These view fields are package-private because the generated binding class assigns them
     * directly by id during ButterKnife.bind in init.
     */
    ImageView mIvCover;
    LinearLayout mLlLoading;
    TextView mTvLoading;

    /**
     * Made visible or invisible by play state 0 (by fullFeed), by every setCover overload (by
     * checkCover) and by setMaskedVisible.
     */
    View mVideoMasked;

    SeekBar mSeekBar;
    ImageButton mIbtFull;

    private Context mContext;
    private View rootView;

    private boolean fullFeed;
    private PlayerStateListener mPlayerStateListener;

    /**
     * Fields are assigned before init runs, because init inflates with mContext.
     */
    public FeedPlayerController(Context context, boolean fullFeed, PlayerStateListener playerStateListener) {
        super(context);
        mContext = context;
        mPlayerStateListener = playerStateListener;
        this.fullFeed = fullFeed;
        init();
    }

    private void init() {

        // attachToRoot is true, so the layout becomes this controller's child; binding must happen
        // next, before any bound field is used.
        rootView = LayoutInflater.from(mContext).inflate(R.layout.feed_video_player_controller,this,true);
        ButterKnife.bind(this,rootView);
        // Disabled so the bar only shows progress and cannot be dragged.
        mSeekBar.setEnabled(false);
        mIbtFull.setOnClickListener(this);
    }

    /**
     * The listener sees every code, including ones the switch ignores; the UI is updated only
     * after it returns.
     */
    @Override
    protected void onPlayStateChanged(int playState) {
        Logs.i("onPlayStateChanged = "+playState);
        if (mPlayerStateListener!=null){
            mPlayerStateListener.onPlayStateChanged(playState);
        }
        switch (playState) {
            // State -1 stops the progress timer and shows a toast.
            case -1:
                cancelUpdateProgressTimer();
                UIHelper.ToastMessage(mContext,"播放出错");
                break;
            case 0:
                mLlLoading.setVisibility(View.GONE);
                mIvCover.setVisibility(View.VISIBLE);
                // In fullFeed mode the mask stays over the cover while idle; otherwise it is
                // hidden.
                mVideoMasked.setVisibility(fullFeed?View.VISIBLE:View.INVISIBLE);
                break;
            case 1:
                mLlLoading.setVisibility(View.VISIBLE);
                mVideoMasked.setVisibility( View.INVISIBLE);
                mTvLoading.setText("正在准备...");
                break;
            case 2:
                // Seek bar and full-screen button appear only once state 2 arrives; reset hides
                // them again.
                showSeekbar(true);
                startUpdateProgressTimer();
                break;
            case 3:
                mIvCover.setVisibility(View.INVISIBLE);
                mLlLoading.setVisibility(View.GONE);
                break;
            case 4:
                mLlLoading.setVisibility(View.GONE);
                break;
            case 5:
                mLlLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText("正在缓冲...");
                break;
            case 6:
                mLlLoading.setVisibility(View.VISIBLE);
                mTvLoading.setText("正在缓冲...");
                break;
            // State 7 brings the cover back and stops progress updates, mirroring the -1 case
            // without the toast.
            case 7:
                mIvCover.setVisibility(View.VISIBLE);
                mLlLoading.setVisibility(View.GONE);
                cancelUpdateProgressTimer();
                break;
        }
    }
    private void showSeekbar(boolean show) {
        mSeekBar.setVisibility(show ? VISIBLE : GONE);
        mIbtFull.setVisibility(show ?  VISIBLE : GONE);
    }
    @Override
    protected void reset() {
        mLlLoading.setVisibility(GONE);
        showSeekbar(false);
    }
    @Override
    public void setTitle(String title) {

    }

    @Override
    protected void onPlayModeChanged(int playMode) {

    }

    @Override
    public void setLenght(long duration) {

    }

    @Override
    protected void showChangePosition(long duration, int newPositionProgress) {

    }

    @Override
    protected void hideChangePosition() {

    }

    @Override
    protected void showChangeVolume(int newVolumeProgress) {

    }

    @Override
    protected void hideChangeVolume() {

    }

    @Override
    protected void showChangeBrightness(int newBrightnessProgress) {

    }

    @Override
    protected void hideChangeBrightness() {

    }

    @Override
    protected void updateProgress() {
        double duration = (double)mVideoView.getDuration();
        double curDuration = (double)mVideoView.getCurrentPosition();
        Logs.i("updateProgress duration = "+duration);
        Logs.i("updateProgress curDuration = "+curDuration);
        int poz ;
        // A zero duration would divide by zero, so progress is forced to 0 instead.
        if (duration == 0) {
            mSeekBar.setMax(100);
            mSeekBar.setProgress(0);
            poz =  0;
        } else {
            // Example: position 30000 of duration 120000 gives 30000/120000*100 = 25.
            poz = (int) (curDuration / duration * 100);
        }
        Logs.i("updateProgress poz = "+poz);

        // Max is always 100, so progress is a percentage of the duration.
        mSeekBar.setMax(100);
        mSeekBar.setProgress(poz);

    }

    @Override
    public void setImage(int resId) {

    }

    @Override
    public ImageView imageView() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Toggles on the current mode: exits if already full screen, otherwise enters.
        if (mIbtFull==v){
            if (mVideoView.isFullScreen()) {
                mVideoView.exitFullScreen();
            }else{
                mVideoView.enterFullScreen();
            }
        }
    }

    public void setCover(String url, boolean checkCover){
        // An empty or null URL loads nothing and leaves whatever cover is already shown, but the
        // mask is still updated.
        if (!TextUtils.isEmpty(url)) {
            GlideManager.loadCommonImg(mContext, url, mIvCover);
        }
        mVideoMasked.setVisibility(checkCover?View.VISIBLE:View.INVISIBLE);
    }

    public void setCover(Bitmap bitmap, boolean checkCover){
        // A null bitmap keeps the previous cover image.
        if (bitmap!=null) {
            mIvCover.setImageBitmap(bitmap);
        }
        mVideoMasked.setVisibility(checkCover?View.VISIBLE:View.INVISIBLE);
    }

    public void setCover(String url, boolean checkCover, VideoSize videoSize){
        if(videoSize!=null){
            Logs.i("图片宽 width ："+videoSize.getWidth());
            Logs.i("图片高 height ："+videoSize.getHeight());
        }else{
            Logs.i("size == null ：");
        }

        // getShowSize overwrites videoSize in place and stores it, so getVideoSize returns this
        // result afterwards.
        VideoSize showSize = getShowSize(videoSize);

        Logs.i("图片适配宽 width ："+showSize.getWidth());
        Logs.i("图片适配高 height ："+showSize.getHeight());

        int width = showSize.getWidth();
        int height = showSize.getHeight();

        GlideManager.loadImgOverride(mContext, url, mIvCover, width, height);
        mVideoMasked.setVisibility(checkCover?View.VISIBLE:View.INVISIBLE);


    }



    /**
     * The null check lets this run before binding or after unbind without throwing.
     */
    public void setMaskedVisible(boolean visible){
        if(mVideoMasked!=null)mVideoMasked.setVisibility(visible?View.VISIBLE:View.INVISIBLE);
    }

    /**
     * Last size produced by getShowSize; null until it is first called.
     */
    private VideoSize mVideoSize;
    /**
     * Returns the same instance it was given (a new one when given null), with its size overwritten, and keeps it for
     * getVideoSize.
     */
    public VideoSize getShowSize(VideoSize orgVideoSize) {
        int device_width = ((WindowManager) getContext().getSystemService(getContext().WINDOW_SERVICE))
                .getDefaultDisplay().getWidth();
        int width = device_width;
        int height = 0;

        int org_width = 0,org_height = 0;

        // With no source size, the cover spans the screen width at a fixed 249 dp height.
        if (orgVideoSize == null) {
            orgVideoSize = new VideoSize();
            width = device_width;
            height = PublicMethod.dp2px(mContext,(float) 249.00);
        } else {
            org_width = orgVideoSize.getWidth();
            org_height = orgVideoSize.getHeight();

            // Landscape source: screen width at 4:3, e.g. a 1080 px screen gives 1080 x 810.
            if(org_width > org_height) {
                width = device_width;
                height = (width * 3) / 4;
            } else if(org_width < org_height) {
                // Portrait source keeps its own width, not the screen width, e.g. 720 x 1280 gives
                // 720 x 960.
                width = org_width;
                height = (org_width * 4) / 3;
            } else {
                // Square source: a screen-width square.
                width = device_width;
                height = width;
            }
        }

        // Writes into the caller's object, so its original dimensions are lost.
        orgVideoSize.setHeight(height);
        orgVideoSize.setWidth(width);
        mVideoSize = orgVideoSize;
        return orgVideoSize;
    }



    public VideoSize getVideoSize() {
        return mVideoSize;
    }

}
