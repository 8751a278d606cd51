package com.ixrivex.android.activity.main.player.playernew;

/**
 * Holds the one feed player that plays at a time: a player that starts becomes the current one
 * (and the one before it is released); pages pause it when they go to the background and resume
 * it when they come back.
 */
public class PlayerManager {

    private static PlayerManager sInstance;

    private IdolVideoView mVideoPlayer;

    private PlayerManager() {
    }

    public static synchronized PlayerManager getInstance() {
        if (sInstance == null) {
            sInstance = new PlayerManager();
        }
        return sInstance;
    }

    public IdolVideoView getCurrentVideoPlayer() {
        return mVideoPlayer;
    }

    public void setCurrentVideoPlayer(IdolVideoView videoPlayer) {
        if (mVideoPlayer != videoPlayer) {
            releaseVideoPlayer();
            mVideoPlayer = videoPlayer;
        }
    }

    /** Pauses the current player if it is playing or buffering while playing. */
    public void suspendVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPlaying() || mVideoPlayer.isBufferingPlaying())) {
            mVideoPlayer.pause();
        }
    }

    /** Goes on with the current player if it was paused. */
    public void resumeVideoPlayer() {
        if (mVideoPlayer != null && (mVideoPlayer.isPaused() || mVideoPlayer.isBufferingPaused())) {
            mVideoPlayer.restart();
        }
    }

    /** Called by a player that released itself, so it is no longer the current one. */
    void forget(IdolVideoView videoPlayer) {
        if (mVideoPlayer == videoPlayer) {
            mVideoPlayer = null;
        }
    }

    public void releaseVideoPlayer() {
        if (mVideoPlayer != null) {
            IdolVideoView videoPlayer = mVideoPlayer;
            mVideoPlayer = null;
            videoPlayer.release();
        }
    }
}
