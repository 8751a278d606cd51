// Stand-in for ijkplayer (not served by any registry): a player without a decoder. prepareAsync opens the data source (a file that exists, or a URL that answers, through the JVM's proxy) and reports it prepared with the duration an MP4 header or an HLS playlist gives (0 for a live playlist or an unknown length). No frame is ever drawn, but once a prepared source plays, with nothing left to buffer, it reports its first picture up (MEDIA_INFO_VIDEO_RENDERING_START), as a player does once it shows one. start, pause, seekTo and stop keep the play state, the position moves with the clock, and completion comes at the end of a known duration. A seek empties the buffer: it reports buffering start, reads the source again, and buffering end once it answers. A source that can't be opened reports a media error. Callbacks come on the main looper.
package tv.danmaku.ijk.media.player;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import standin.media.MediaSource;

public class IjkMediaPlayer implements IMediaPlayer {
    public static final int OPT_CATEGORY_FORMAT = 1;
    public static final int OPT_CATEGORY_CODEC = 2;
    public static final int OPT_CATEGORY_SWS = 3;
    public static final int OPT_CATEGORY_PLAYER = 4;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, Object> options = new HashMap<>();
    private String dataSource;
    private SurfaceHolder display;
    private Surface surface;
    private int audioStreamType;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private boolean released;

    /** Bumped by reset and release, so that an opening that finishes later is dropped. */
    private int generation;
    private boolean prepared;
    /** Whether the prepared source's first picture was reported. */
    private boolean rendered;
    /** Whether a seek's read of the source is under way. */
    private boolean buffering;
    private boolean playing;
    private long duration;
    private long position;
    private long playingSince;
    private MediaInfo mediaInfo;

    private OnPreparedListener onPreparedListener;
    private OnCompletionListener onCompletionListener;
    private OnBufferingUpdateListener onBufferingUpdateListener;
    private OnVideoSizeChangedListener onVideoSizeChangedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;

    private final Runnable completion = new Runnable() {
        @Override
        public void run() {
            position = duration;
            playing = false;
            if (onCompletionListener != null) {
                onCompletionListener.onCompletion(IjkMediaPlayer.this);
            }
        }
    };

    public IjkMediaPlayer() {
    }

    public void setOption(int category, String name, long value) {
        options.put(category + ":" + name, value);
    }

    public void setOption(int category, String name, String value) {
        options.put(category + ":" + name, value);
    }

    public void setDataSource(String path) throws IOException {
        if (path == null) {
            throw new IOException("no data source");
        }
        dataSource = path;
    }

    public void setDisplay(SurfaceHolder holder) {
        display = holder;
    }

    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    public void setAudioStreamType(int streamType) {
        audioStreamType = streamType;
    }

    public void setVolume(float left, float right) {
        leftVolume = left;
        rightVolume = right;
    }

    /**
     * Opens the source on a thread of its own and reports, on the main thread, prepared (playing
     * at once unless the player option start-on-prepared is 0) or a media error.
     */
    public void prepareAsync() {
        open(false);
    }

    /**
     * Opens the source on a thread of its own and reports, on the main thread, unless reset or released since: the
     * media error when it can't be opened, else buffering end after a seek, or prepared.
     */
    private void open(final boolean seek) {
        final String source = dataSource;
        final String userAgent = (String) options.get(OPT_CATEGORY_FORMAT + ":user_agent");
        final String headers = (String) options.get(OPT_CATEGORY_FORMAT + ":headers");
        final Object startOnPrepared = options.get(OPT_CATEGORY_PLAYER + ":start-on-prepared");
        final int opening = generation;
        new Thread(new Runnable() {
            @Override
            public void run() {
                MediaSource media = null;
                try {
                    media = source == null ? null : MediaSource.open(source, userAgent, headers);
                } catch (IOException e) {
                    System.out.println("[ijkplayer stand-in] can't open " + source + ": " + e);
                }
                final MediaSource opened = media;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (released || opening != generation) {
                            return;
                        }
                        buffering = false;
                        if (opened == null) {
                            if (onErrorListener != null) {
                                onErrorListener.onError(IjkMediaPlayer.this, MEDIA_ERROR_UNKNOWN, source == null ? -1 : 0);
                            }
                            return;
                        }
                        if (seek) {
                            info(MEDIA_INFO_BUFFERING_END);
                            firstPicture();
                            return;
                        }
                        prepared = true;
                        rendered = false;
                        duration = opened.durationMs();
                        mediaInfo = new MediaInfo();
                        mediaInfo.mMeta = new IjkMediaMeta();
                        if (opened.isMp4()) {
                            mediaInfo.mMeta.mMediaMeta.putString("format", "mov,mp4,m4a,3gp,3g2,mj2");
                        } else if (opened.isPlaylist()) {
                            mediaInfo.mMeta.mMediaMeta.putString("format", "hls,applehttp");
                        }
                        if (!Long.valueOf(0).equals(startOnPrepared)) {
                            play();
                        }
                        if (onPreparedListener != null) {
                            onPreparedListener.onPrepared(IjkMediaPlayer.this);
                        }
                        firstPicture();
                    }
                });
            }
        }, "ijkplayer-standin-open").start();
    }

    public void start() {
        if (play()) {
            firstPicture();
        }
    }

    /** Plays a prepared source from its position; false when it isn't prepared or plays already. */
    private boolean play() {
        if (!prepared || playing) {
            return false;
        }
        if (duration > 0 && position >= duration) {
            position = 0;
        }
        playing = true;
        playingSince = SystemClock.uptimeMillis();
        scheduleCompletion();
        return true;
    }

    /**
     * Reports the source's first picture up, after what the main thread has queued (the app's own handling of
     * prepared, and a seek it makes there), if by then it plays, has not reported it and has nothing to buffer.
     */
    private void firstPicture() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (playing && !rendered && !buffering) {
                    rendered = true;
                    if (onInfoListener != null) {
                        onInfoListener.onInfo(IjkMediaPlayer.this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
                    }
                }
            }
        });
    }

    public void pause() {
        if (playing) {
            position = getCurrentPosition();
            playing = false;
            mainHandler.removeCallbacks(completion);
        }
    }

    public void stop() {
        pause();
        prepared = false;
    }

    public void reset() {
        mainHandler.removeCallbacksAndMessages(null);
        generation++;
        dataSource = null;
        options.clear();
        prepared = false;
        playing = false;
        buffering = false;
        duration = 0;
        position = 0;
        mediaInfo = null;
    }

    public void release() {
        reset();
        released = true;
        display = null;
        surface = null;
    }

    public void seekTo(long msec) {
        if (!prepared) {
            return;
        }
        position = Math.max(0, duration > 0 ? Math.min(msec, duration) : msec);
        playingSince = SystemClock.uptimeMillis();
        if (playing) {
            scheduleCompletion();
        }
        buffering = true;
        info(MEDIA_INFO_BUFFERING_START);
        open(true);
    }

    private void info(final int what) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (onInfoListener != null) {
                    onInfoListener.onInfo(IjkMediaPlayer.this, what, 0);
                }
            }
        });
    }

    private void scheduleCompletion() {
        mainHandler.removeCallbacks(completion);
        if (duration > 0) {
            mainHandler.postDelayed(completion, duration - position);
        }
    }

    public boolean isPlaying() {
        return playing;
    }

    @Override
    public long getCurrentPosition() {
        long now = position + (playing ? SystemClock.uptimeMillis() - playingSince : 0);
        return duration > 0 ? Math.min(now, duration) : now;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    /** No frame is decoded, so the picture has no size. */
    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    @Override
    public int getVideoSarNum() {
        return 0;
    }

    @Override
    public int getVideoSarDen() {
        return 0;
    }

    @Override
    public MediaInfo getMediaInfo() {
        return mediaInfo;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        onPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        onCompletionListener = listener;
    }

    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        onBufferingUpdateListener = listener;
    }

    public void setOnVideoSizeChangedListener(OnVideoSizeChangedListener listener) {
        onVideoSizeChangedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        onInfoListener = listener;
    }
}
