package com.ixrivex.android.activity.main.player.playernew;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * The overlay of an IdolVideoView. The player tells it each play state (-1 error, 0 idle,
 * 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering while playing, 6 buffering while
 * paused, 7 completed) and each play mode (normal or full screen); a subclass shows them. While
 * the progress timer runs, updateProgress() is called once a second on the main thread.
 */
public abstract class BasePlayerController extends FrameLayout {

    private static final long PROGRESS_INTERVAL = 1000;

    protected IdolVideoView mVideoView;

    private final Handler mProgressHandler = new Handler(Looper.getMainLooper());
    private boolean mProgressTimerRunning;

    private final Runnable mProgressRunnable = new Runnable() {
        @Override
        public void run() {
            if (!mProgressTimerRunning) {
                return;
            }
            updateProgress();
            mProgressHandler.postDelayed(this, PROGRESS_INTERVAL);
        }
    };

    public BasePlayerController(Context context) {
        super(context);
    }

    public void setVideoPlayer(IdolVideoView videoView) {
        mVideoView = videoView;
    }

    protected abstract void onPlayStateChanged(int playState);

    protected abstract void onPlayModeChanged(int playMode);

    /** Back to the look before the first play, e.g. when the player is released. */
    protected abstract void reset();

    public abstract void setTitle(String title);

    public abstract void setLenght(long length);

    public abstract void setImage(int resId);

    public abstract ImageView imageView();

    protected abstract void showChangePosition(long duration, int newPositionProgress);

    protected abstract void hideChangePosition();

    protected abstract void showChangeVolume(int newVolumeProgress);

    protected abstract void hideChangeVolume();

    protected abstract void showChangeBrightness(int newBrightnessProgress);

    protected abstract void hideChangeBrightness();

    protected abstract void updateProgress();

    protected void startUpdateProgressTimer() {
        cancelUpdateProgressTimer();
        mProgressTimerRunning = true;
        mProgressHandler.postDelayed(mProgressRunnable, PROGRESS_INTERVAL);
    }

    protected void cancelUpdateProgressTimer() {
        mProgressTimerRunning = false;
        mProgressHandler.removeCallbacks(mProgressRunnable);
    }
}
