/*
 * Plays one video uri onto the surface of a TextureView through a MediaPlayer, and acts as the
 * MediaPlayerControl for an optional MediaController. openVideo needs both a uri from setVideoURI
 * and the SurfaceTexture from the surface listener, and it builds a new player each time it runs.
 * Calls made before the player is prepared are only recorded, in targetState and seekWhenPrepared.
 * Player events go to separate listener classes, which share this view's package-private fields
 * and the caller's listeners stored here.
 */
package com.ab.ads.view;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.widget.MediaController;

import com.ab.ads.utils.Logger2;

/**
 * A video view drawn on a TextureView, so it can sit inside scrolling ad layouts and be animated.
 * States follow android.widget.VideoView: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing,
 * 4 paused, 5 completed. currentState is where the player is; targetState is where the caller
 * asked it to go, reached as soon as the surface and the player allow (see PreparedListener and
 * SurfaceTextureListener).
 */
public class TextureVideoView extends TextureView implements MediaController.MediaPlayerControl {
    static final int STATE_ERROR = -1;
    static final int STATE_IDLE = 0;
    static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    static final int STATE_PAUSED = 4;
    static final int STATE_PLAYBACK_COMPLETED = 5;

    private Uri uri;
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    SurfaceTexture surfaceTexture;
    private Surface surface;
    MediaPlayer mediaPlayer;
    MediaController mediaController;
    int videoWidth;
    int videoHeight;
    int surfaceWidth;
    int surfaceHeight;
    /**
     * Position in ms asked for by seekTo while no playback was possible; 0 means none. setVideoURI
     * and reset clear it.
     */
    int seekWhenPrepared;
    /**
     * Latest percentage from the buffering listener; it is set back to 0 each time a player is
     * opened.
     */
    int bufferPercentage;
    boolean canPause;
    boolean canSeekBack;
    boolean canSeekForward;
    /**
     * Applied to every new player in openVideo, so muting before a video opens still takes effect.
     */
    private boolean soundEnabled = true;
    MediaPlayer.OnPreparedListener mPreparedListener;
    MediaPlayer.OnErrorListener mErrorListener;
    MediaPlayer.OnInfoListener infoListener;
    private MediaPlayer.OnCompletionListener completionListener;

    /**
     * Set on every player: it marks both states as completed, hides the controller, then forwards
     * to the caller's completion listener if one is set.
     */
    private final MediaPlayer.OnCompletionListener completion = new MediaPlayer.OnCompletionListener() {
        @Override
        public void onCompletion(MediaPlayer mp) {
            currentState = STATE_PLAYBACK_COMPLETED;
            targetState = STATE_PLAYBACK_COMPLETED;
            if (mediaController != null) {
                mediaController.hide();
            }
            if (completionListener != null) {
                completionListener.onCompletion(mp);
            }
        }
    };

    public TextureVideoView(Context context) {
        this(context, null);
    }

    public TextureVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TextureVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Until this listener supplies surfaceTexture, openVideo returns without doing anything.
        setSurfaceTextureListener(new com.ab.ads.view.SurfaceTextureListener(this));
        setFocusable(true);
        setFocusableInTouchMode(true);
        requestFocus();
    }

    public void setVideoURI(Uri uri) {
        this.uri = uri;
        // A new uri drops any pending seek left from the previous video.
        seekWhenPrepared = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    public void setVideoUri(Uri uri) {
        setVideoURI(uri);
    }

    /**
     * Opens the player once both a uri and the surface are there; otherwise it runs again when the
     * surface becomes available.
     */
    void openVideo() {
        if (uri == null || surfaceTexture == null) {
            return;
        }
        // Frees any earlier player and Surface but keeps targetState, so a start asked for earlier
        // still counts for the new player.
        release(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(new PreparedListener(this));
            mediaPlayer.setOnVideoSizeChangedListener(new VideoSizeChangeListener(this));
            mediaPlayer.setOnCompletionListener(completion);
            mediaPlayer.setOnErrorListener(new ErrorListener(this));
            mediaPlayer.setOnInfoListener(new InfoListener(this));
            mediaPlayer.setOnBufferingUpdateListener(new BufferingUpdateListener(this));
            bufferPercentage = 0;
            mediaPlayer.setDataSource(getContext(), uri);
            // The Surface wraps this view's SurfaceTexture and is kept so release can free it
            // later.
            surface = new Surface(surfaceTexture);
            mediaPlayer.setSurface(surface);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            applyVolume();
            // prepareAsync returns at once. Until preparation ends, the state is PREPARING, so
            // start and seekTo only record what was asked.
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            attachMediaController();
        } catch (Exception ex) {
            Logger2.warnTagged("[cwww][TextureVideoView]", "Unable to open content: " + uri + " " + ex, false);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            if (mErrorListener != null) {
                mErrorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    private void attachMediaController() {
        if (mediaPlayer != null && mediaController != null) {
            mediaController.setMediaPlayer(this);
            mediaController.setAnchorView(this);
            // Just after openVideo the state is PREPARING, so the controller starts out disabled.
            mediaController.setEnabled(isInPlaybackState());
        }
    }

    public void setMediaController(MediaController controller) {
        // The old controller is hidden first so it does not stay on screen once replaced.
        if (mediaController != null) {
            mediaController.hide();
        }
        mediaController = controller;
        attachMediaController();
    }

    /** Releases the player; clearTargetState also forgets a requested start. */
    void release(boolean clearTargetState) {
        if (mediaPlayer != null) {
            // reset comes before release. currentState returns to IDLE only when a player existed.
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) {
                targetState = STATE_IDLE;
            }
        }
        // The Surface is freed whether or not a player existed.
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /** Keeps the view's aspect to the video's: the height follows the width. */
    void updateVideoSize(int width, int height) {
        // Stores the size that onMeasure reads, and sizes the texture buffer to the video's
        // pixels.
        videoWidth = width;
        videoHeight = height;
        if (surfaceTexture != null) {
            surfaceTexture.setDefaultBufferSize(width, height);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Before the video size is known, the spec decides; for example, size 0 under UNSPECIFIED
        // measures as 0.
        int width = getDefaultSize(videoWidth, widthMeasureSpec);
        int height = getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthMode = MeasureSpec.getMode(widthMeasureSpec);
            int heightMode = MeasureSpec.getMode(heightMeasureSpec);
            // With a fixed width and a free height, the height follows the aspect: width 1080 with
            // a 1920x1080 video gives 1080*1080/1920 = 607, capped by an AT_MOST limit.
            if (widthMode == MeasureSpec.EXACTLY && heightMode != MeasureSpec.EXACTLY) {
                height = width * videoHeight / videoWidth;
                int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
                if (heightMode == MeasureSpec.AT_MOST && height > maxHeight) {
                    height = maxHeight;
                }
            } else if (widthMode == MeasureSpec.EXACTLY && heightMode == MeasureSpec.EXACTLY) {
                if (videoWidth * height < width * videoHeight) {
                    width = height * videoWidth / videoHeight;
                } else if (videoWidth * height > width * videoHeight) {
                    height = width * videoHeight / videoWidth;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    public void setOnPreparedListener(MediaPlayer.OnPreparedListener l) {
        mPreparedListener = l;
    }

    public void setPreparedListener(MediaPlayer.OnPreparedListener l) {
        setOnPreparedListener(l);
    }

    public void setOnCompletionListener(MediaPlayer.OnCompletionListener l) {
        completionListener = l;
    }

    public void setCompletionListener(MediaPlayer.OnCompletionListener l) {
        setOnCompletionListener(l);
    }

    public void setOnErrorListener(MediaPlayer.OnErrorListener l) {
        mErrorListener = l;
    }

    public void setOnInfoListener(MediaPlayer.OnInfoListener l) {
        infoListener = l;
    }

    private void applyVolume() {
        if (mediaPlayer != null) {
            float v = soundEnabled ? 1f : 0f;
            mediaPlayer.setVolume(v, v);
        }
    }

    public void setSoundEnabled(boolean enabled) {
        soundEnabled = enabled;
        applyVolume();
    }

    public void setMute(boolean mute) {
        setSoundEnabled(!mute);
    }

    public void setMuted(boolean muted) {
        setSoundEnabled(!muted);
    }

    private boolean isInPlaybackState() {
        // Playback is possible once a player exists and is prepared, playing, paused or completed.
        return mediaPlayer != null && currentState != STATE_ERROR && currentState != STATE_IDLE
                && currentState != STATE_PREPARING;
    }

    @Override
    public void start() {
        // Before that point, only targetState records the request.
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
        }
        targetState = STATE_PLAYING;
    }

    @Override
    public void pause() {
        // Pauses only when the player is actually playing. targetState becomes PAUSED either way,
        // replacing a recorded PLAYING.
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            currentState = STATE_PAUSED;
        }
        targetState = STATE_PAUSED;
    }

    public void pausePlayback() {
        pause();
    }

    public void resumePlayback() {
        start();
    }

    public void resume() {
        // Builds a new player for the same uri instead of continuing the old one.
        openVideo();
    }

    /** Stops and forgets the current video; a new setVideoURI starts again. */
    public void reset() {
        // release(true) also clears targetState. The uri stays set, so a later openVideo reopens
        // the same video.
        release(true);
        seekWhenPrepared = 0;
    }

    /**
     * Unlike release, this stops the player first, leaves the Surface allocated, and does nothing
     * when no player exists.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    @Override
    public int getDuration() {
        // Returns -1 when the player is not in a playback state.
        return isInPlaybackState() ? mediaPlayer.getDuration() : -1;
    }

    @Override
    public int getCurrentPosition() {
        return isInPlaybackState() ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public void seekTo(int msec) {
        // A seek made outside playback is stored for later, while a seek during playback clears
        // any stored one.
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    @Override
    public int getBufferPercentage() {
        // Returns the last buffering percentage while a player exists, and 0 otherwise.
        return mediaPlayer != null ? bufferPercentage : 0;
    }

    @Override
    public boolean canPause() {
        return canPause;
    }

    @Override
    public boolean canSeekBackward() {
        return canSeekBack;
    }

    @Override
    public boolean canSeekForward() {
        return canSeekForward;
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer != null ? mediaPlayer.getAudioSessionId() : 0;
    }
}
