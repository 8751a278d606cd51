/*
 * Playback is a state machine held in mCurrentState. start() gets audio focus, creates the
 * IjkMediaPlayer and a black container holding a PlayerTextureView, and then openMediaPlayer()
 * sets the listeners, the header options and the data source before preparing asynchronously. The
 * player's callbacks move the state through preparing, prepared, playing, buffering, completed or
 * error, and each change goes through setState so the controller hears it. Full screen moves this
 * view's children into a black layout added to the activity's content view, and back again on
 * exit. release() undoes all of this and returns to idle, after which start() works again.
 */
package com.ixrivex.android.activity.main.player.playernew;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixrivex.android.util.logger.Logs;

import java.io.IOException;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * The feed video player: an ijkplayer drawing into a texture view, with a BasePlayerController
 * on top. setUp gives the address (and the HTTP header lines the server asks for), start plays
 * it; only one player plays at a time (PlayerManager). The texture view's container exists only
 * while a video is opened: getmContainer() is null for a player that isn't playing anything.
 */
public class IdolVideoView extends FrameLayout implements TextureView.SurfaceTextureListener {

    /**
     * These codes reach the controller through onPlayStateChanged, and mCurrentState changes only
     * through setState.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PREPARED = 2;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /**
     * The mode codes are 10 and 11, distinct from every state code, and reach the controller
     * through onPlayModeChanged.
     */
    public static final int MODE_NORMAL = 10;
    public static final int MODE_FULL_SCREEN = 11;

    private int mCurrentState = STATE_IDLE;
    private int mCurrentMode = MODE_NORMAL;

    private Context mContext;
    private AudioManager mAudioManager;
    /**
     * The player is created once by initMediaPlayer and reused by restart(). It is null before
     * start() and again after release(), which is why getDuration and getCurrentPosition check for
     * null.
     */
    private IjkMediaPlayer mMediaPlayer;
    private FrameLayout mContainer;
    private PlayerTextureView mTextureView;
    /**
     * The texture is captured the first time it becomes available and is kept when the view is
     * re-attached for full screen, so decoding goes on into the same buffer; mSurface wraps it for
     * the media player.
     */
    private SurfaceTexture mSurfaceTexture;
    private Surface mSurface;
    private BasePlayerController mController;
    /**
     * This layout is made on the first entry into full screen and reused after that.
     * exitFullScreen only touches it after the mode check, which means the layout already exists.
     */
    private FrameLayout mFullScreenLayout;

    private String mUrl;
    private String mHeader;
    /**
     * Holds the last percent reported by onBufferingUpdate, and release() puts it back to 0.
     */
    private int mBufferPercentage;
    /** Volume on the music stream's scale (0 .. max); -1 until setVolume is called. */
    private int mVolume = -1;

    public IdolVideoView(Context context) {
        this(context, null);
    }

    public IdolVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    /**
     * @param url    the address to play
     * @param header HTTP header lines for the request, one per line ("Referer: ..."); null or
     *               empty for none
     */
    public void setUp(String url, String header) {
        // The values are only stored here; openMediaPlayer reads them when start(), or restart()
        // after completion or an error, opens the address.
        mUrl = url;
        mHeader = header;
    }

    public void setController(BasePlayerController controller) {
        // Any previous controller is detached first so two overlays never stack; the new one is
        // reset, linked to this player, and added over the picture.
        if (mController != null && mController.getParent() != null) {
            ((ViewGroup) mController.getParent()).removeView(mController);
        }
        mController = controller;
        mController.reset();
        mController.setVideoPlayer(this);
        addView(mController, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public BasePlayerController getController() {
        return mController;
    }

    public FrameLayout getmContainer() {
        return mContainer;
    }

    /** Opens and plays the address given to setUp; does nothing unless the player is idle. */
    public void start() {
        // A player that is not idle returns here, so a second start() does not open the address
        // twice; after release() the state is idle again.
        if (mCurrentState != STATE_IDLE) {
            Logs.i("IdolVideoView start() only works when idle, state = " + mCurrentState);
            return;
        }
        // Registering first lets the manager release any other current player before this one
        // takes audio focus and a decoder.
        PlayerManager.getInstance().setCurrentVideoPlayer(this);
        initAudioManager();
        initMediaPlayer();
        // The container is added before opening; if its texture isn't ready yet,
        // onSurfaceTextureAvailable hands the surface to the player later.
        initTextureView();
        openMediaPlayer();
    }

    /** Goes on after a pause, or plays again after the end or an error. */
    public void restart() {
        if (mCurrentState == STATE_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_PLAYING);
        } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
            mMediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (mCurrentState == STATE_COMPLETED || mCurrentState == STATE_ERROR) {
            mMediaPlayer.reset();
            openMediaPlayer();
        } else {
            Logs.i("IdolVideoView restart() in state " + mCurrentState + " does nothing");
        }
    }

    public void pause() {
        // A pause in any other state, such as preparing, is ignored, so a video that is still
        // preparing starts anyway once onPrepared runs.
        if (mCurrentState == STATE_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (mCurrentState == STATE_BUFFERING_PLAYING) {
            mMediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    public boolean isIdle() {
        return mCurrentState == STATE_IDLE;
    }

    public boolean isPlaying() {
        return mCurrentState == STATE_PLAYING;
    }

    public boolean isPaused() {
        return mCurrentState == STATE_PAUSED;
    }

    public boolean isBufferingPlaying() {
        return mCurrentState == STATE_BUFFERING_PLAYING;
    }

    public boolean isBufferingPaused() {
        return mCurrentState == STATE_BUFFERING_PAUSED;
    }

    public boolean isFullScreen() {
        return mCurrentMode == MODE_FULL_SCREEN;
    }

    public long getDuration() {
        return mMediaPlayer != null ? mMediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return mMediaPlayer != null ? mMediaPlayer.getCurrentPosition() : 0;
    }

    public int getBufferPercentage() {
        return mBufferPercentage;
    }

    /**
     * Sets this player's loudness on the music stream's scale: 0 is silent, the stream's maximum
     * is full. Only this player changes, not the system volume.
     */
    public void setVolume(int volume) {
        // The value is kept even when there is no media player, so a volume set before start() is
        // applied later by openMediaPlayer.
        mVolume = volume;
        applyVolume();
    }

    private void applyVolume() {
        if (mMediaPlayer == null || mVolume < 0) {
            return;
        }
        // The audio manager is needed here only to read the stream maximum, but creating it also
        // requests audio focus if none is held.
        initAudioManager();
        int max = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // For example, mVolume 7 with a stream maximum of 15 gives 7/15, about 0.47, on both
        // channels. Any value above the maximum is capped at 1, and a maximum of 0 gives silence.
        float level = max > 0 ? Math.min(1f, mVolume / (float) max) : 0f;
        mMediaPlayer.setVolume(level, level);
    }

    /**
     * Moves the picture and the controller over the whole window, in landscape, with the bars
     * hidden.
     */
    public void enterFullScreen() {
        // Returns at once when already in full screen, or when no activity backs the context,
        // leaving the mode and the layout unchanged.
        if (mCurrentMode == MODE_FULL_SCREEN) {
            return;
        }
        Activity activity = PlayerUtil.scanForActivity(mContext);
        if (activity == null) {
            return;
        }
        PlayerUtil.hideActionBar(mContext);
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        if (mFullScreenLayout == null) {
            mFullScreenLayout = new FrameLayout(mContext);
            mFullScreenLayout.setBackgroundColor(0xff000000);
        }
        // The picture container and the controller are moved rather than rebuilt, so the same
        // texture view carries on. When it is re-added, onSurfaceTextureAvailable hands back the
        // kept texture.
        moveChildren(this, mFullScreenLayout);
        content.addView(mFullScreenLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        mCurrentMode = MODE_FULL_SCREEN;
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
    }

    /** Puts the picture and the controller back into this view, in portrait. */
    public boolean exitFullScreen() {
        // Returns false when not in full screen, so the caller can tell whether anything was
        // undone.
        if (mCurrentMode != MODE_FULL_SCREEN) {
            return false;
        }
        Activity activity = PlayerUtil.scanForActivity(mContext);
        PlayerUtil.showActionBar(mContext);
        if (activity != null) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // The layout is detached from the activity before its children move back, and it is kept
        // for the next entry into full screen.
        if (mFullScreenLayout.getParent() != null) {
            ((ViewGroup) mFullScreenLayout.getParent()).removeView(mFullScreenLayout);
        }
        moveChildren(mFullScreenLayout, this);
        mCurrentMode = MODE_NORMAL;
        if (mController != null) {
            mController.onPlayModeChanged(mCurrentMode);
        }
        return true;
    }

    /**
     * Index 0 is always taken because each removal shifts the remaining children down. Each child
     * gets new MATCH_PARENT params in its new parent.
     */
    private static void moveChildren(ViewGroup from, ViewGroup to) {
        while (from.getChildCount() > 0) {
            View child = from.getChildAt(0);
            from.removeViewAt(0);
            to.addView(child, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    /** Stops and frees the player and goes back to idle; the controller shows its first look. */
    public void release() {
        // Full screen is left first so the picture and the controller are back inside this view
        // before the container is removed from its holder.
        if (isFullScreen()) {
            exitFullScreen();
        }
        if (mAudioManager != null) {
            // This abandons the focus that initAudioManager requested with a null listener.
            mAudioManager.abandonAudioFocus(null);
            mAudioManager = null;
        }
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        if (mContainer != null) {
            if (mContainer.getParent() != null) {
                ((ViewGroup) mContainer.getParent()).removeView(mContainer);
            }
            mContainer = null;
        }
        mTextureView = null;
        if (mSurface != null) {
            mSurface.release();
            mSurface = null;
        }
        // Removing the container above fires onSurfaceTextureDestroyed while mSurfaceTexture is
        // still set. That call returns false, so the view doesn't free the texture and it is freed
        // here instead.
        if (mSurfaceTexture != null) {
            mSurfaceTexture.release();
            mSurfaceTexture = null;
        }
        mBufferPercentage = 0;
        setKeepScreenOn(false);
        // This clears the manager's reference only if it points at this player. The manager's own
        // release path clears its reference before calling here, so the two calls don't loop.
        PlayerManager.getInstance().forget(this);
        // The state goes to idle before the controller's reset, so the controller hears idle
        // first.
        setState(STATE_IDLE);
        if (mController != null) {
            mController.cancelUpdateProgressTimer();
            mController.reset();
        }
    }

    private void setState(int state) {
        mCurrentState = state;
        if (mController != null) {
            mController.onPlayStateChanged(state);
        }
    }

    private void initAudioManager() {
        if (mAudioManager == null) {
            mAudioManager = (AudioManager) mContext.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
            // Focus is requested once per audio manager; release() drops the manager, so the next
            // start() asks again.
            mAudioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    private void initMediaPlayer() {
        if (mMediaPlayer == null) {
            mMediaPlayer = new IjkMediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        }
    }

    /**
     * Only start() calls this; after release() has cleared mContainer, it builds a fresh container
     * and texture view.
     */
    private void initTextureView() {
        if (mContainer == null) {
            mContainer = new FrameLayout(mContext);
            mContainer.setBackgroundColor(0xff000000);
            mTextureView = new PlayerTextureView(mContext);
            mTextureView.setSurfaceTextureListener(this);
            mContainer.addView(mTextureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
            // Below the controller, in whichever layout currently holds the picture.
            ViewGroup holder = isFullScreen() ? mFullScreenLayout : this;
            holder.addView(mContainer, 0, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void openMediaPlayer() {
        mMediaPlayer.setOnPreparedListener(mOnPreparedListener);
        mMediaPlayer.setOnVideoSizeChangedListener(mOnVideoSizeChangedListener);
        mMediaPlayer.setOnCompletionListener(mOnCompletionListener);
        mMediaPlayer.setOnErrorListener(mOnErrorListener);
        mMediaPlayer.setOnInfoListener(mOnInfoListener);
        mMediaPlayer.setOnBufferingUpdateListener(mOnBufferingUpdateListener);
        try {
            // Both options are set before prepareAsync. Without a header, only a fixed user agent
            // is sent; with one, the headers option is sent instead. For example, "Referer:
            // a\nCookie: b" becomes "Referer: a\r\nCookie: b".
            if (TextUtils.isEmpty(mHeader)) {
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "user_agent", "ijkplayer");
            } else {
                // header lines are CRLF-separated on the wire
                mMediaPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "headers", mHeader.replace("\n", "\r\n"));
            }
            mMediaPlayer.setDataSource(mUrl);
            // On a first start the texture may not exist yet, and onSurfaceTextureAvailable
            // supplies the surface later. On restart the reset player needs the surface again, and
            // this line gives it back.
            if (mSurface != null) {
                mMediaPlayer.setSurface(mSurface);
            }
            applyVolume();
            mMediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException e) {
            Logs.i("IdolVideoView open failed: " + e);
            setState(STATE_ERROR);
        }
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        if (mSurfaceTexture == null) {
            mSurfaceTexture = surfaceTexture;
            mSurface = new Surface(surfaceTexture);
            // A player that already exists gets the surface now; otherwise openMediaPlayer hands
            // it over when it opens.
            if (mMediaPlayer != null) {
                mMediaPlayer.setSurface(mSurface);
            }
        } else if (mTextureView != null) {
            // the view was moved (full screen): keep drawing into the same texture
            mTextureView.setSurfaceTexture(mSurfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
        // kept while the player lives; release() frees it
        return mSurfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surface) {
    }

    private final IMediaPlayer.OnPreparedListener mOnPreparedListener = new IMediaPlayer.OnPreparedListener() {
        @Override
        public void onPrepared(IMediaPlayer mp) {
            // Prepared is reported and playback starts at once, but playing is only reported when
            // the first frame renders, through onInfo.
            setState(STATE_PREPARED);
            mMediaPlayer.start();
        }
    };

    private final IMediaPlayer.OnVideoSizeChangedListener mOnVideoSizeChangedListener = new IMediaPlayer.OnVideoSizeChangedListener() {
        @Override
        public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sarNum, int sarDen) {
            if (mTextureView != null) {
                // The video's width and height go to the texture view, which sizes the picture to
                // them.
                mTextureView.adaptVideoSize(width, height);
            }
        }
    };

    private final IMediaPlayer.OnCompletionListener mOnCompletionListener = new IMediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(IMediaPlayer mp) {
            setState(STATE_COMPLETED);
            // The screen may sleep again after the end; onInfo keeps it on from the first rendered
            // frame.
            setKeepScreenOn(false);
        }
    };

    private final IMediaPlayer.OnErrorListener mOnErrorListener = new IMediaPlayer.OnErrorListener() {
        @Override
        public boolean onError(IMediaPlayer mp, int what, int extra) {
            Logs.i("IdolVideoView onError what = " + what + ", extra = " + extra);
            setState(STATE_ERROR);
            // Returning true reports the error as handled, and the state stays at error until
            // restart() or release().
            return true;
        }
    };

    private final IMediaPlayer.OnInfoListener mOnInfoListener = new IMediaPlayer.OnInfoListener() {
        @Override
        public boolean onInfo(IMediaPlayer mp, int what, int extra) {
            if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                setKeepScreenOn(true);
                setState(STATE_PLAYING);
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                // Buffering keeps to the paused or the playing side. A buffer start while paused
                // gives 6 and otherwise 5, and a buffer end turns 5 back into 3 and 6 back into 4.
                // In any other state a buffer end changes nothing.
                if (mCurrentState == STATE_PAUSED || mCurrentState == STATE_BUFFERING_PAUSED) {
                    setState(STATE_BUFFERING_PAUSED);
                } else {
                    setState(STATE_BUFFERING_PLAYING);
                }
            } else if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                if (mCurrentState == STATE_BUFFERING_PLAYING) {
                    setState(STATE_PLAYING);
                } else if (mCurrentState == STATE_BUFFERING_PAUSED) {
                    setState(STATE_PAUSED);
                }
            }
            return true;
        }
    };

    private final IMediaPlayer.OnBufferingUpdateListener mOnBufferingUpdateListener = new IMediaPlayer.OnBufferingUpdateListener() {
        @Override
        public void onBufferingUpdate(IMediaPlayer mp, int percent) {
            // This is the percent the player reports, from 0 to 100, and getBufferPercentage reads
            // it.
            mBufferPercentage = percent;
        }
    };
}
