/*
 * Plays one audio URL at a time through a single IjkMediaPlayer and passes player events to the
 * registered AudioListener objects on the UI thread. setAudioUrl releases any previous player,
 * creates a new one and prepares it asynchronously. Once prepared, the player stays paused and its
 * duration is recorded in the shared PlayAudioEntity. Callers then drive it with star, pause and
 * stop, while playStatus tracks the last requested state rather than querying the player.
 */
package com.ixrivex.android.activity.main.rankdetail.utils;

import android.media.AudioManager;

import com.ixrivex.android.application.IdolApplication;

import java.util.LinkedList;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

public class RankAudioManager {

    public static final int PLAYING = 0;
    public static final int PAUSE = 1;
    public static final int STOP = 2;
    private static RankAudioManager instance = new RankAudioManager();
    private IjkMediaPlayer mAudioPlayer;
    private String currentAudioUrl;
    /**
     * playStatus holds PLAYING, PAUSE or STOP; it changes on the control calls and on error or
     * completion, but not on preparation.
     */
    private int playStatus = STOP;
    /**
     * One PlayAudioEntity is reused for every URL, so a listener that keeps it sees its fields
     * change on the next setAudioUrl.
     */
    private PlayAudioEntity playAudioEntity;
    private List<AudioListener> audioListeners = new LinkedList<>();

    private RankAudioManager() {
    }

    public static RankAudioManager getInstance() {
        if (instance == null) {
            instance = new RankAudioManager();
        }
        return instance;
    }

    /**
     * Order matters: stop releases the old player before the field is replaced, and duration
     * resets to 0 until onPrepared sets it. Any exception, such as a bad data source, is printed
     * and leaves playStatus at STOP.
     */
    public void setAudioUrl(String audioUrl) {
        this.currentAudioUrl = audioUrl;
        try {
            stop();
            if (playAudioEntity == null) {
                playAudioEntity = new PlayAudioEntity();
            }
            playAudioEntity.audioUrl = audioUrl;
            playAudioEntity.duration = 0;
            mAudioPlayer = new IjkMediaPlayer();
            mAudioPlayer.setDataSource(audioUrl);
            mAudioPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mAudioPlayer.prepareAsync();
            audioPlayerListener();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The listeners are attached right after prepareAsync; each event posts to the application's
     * UI handler and loops over audioListeners there.
     */
    private void audioPlayerListener() {
        mAudioPlayer.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                // Stay paused once prepared; playback begins with star()
                mAudioPlayer.pause();
                if (playAudioEntity != null) {
                    playAudioEntity.duration = iMediaPlayer.getDuration();
                }
                IdolApplication.getInstance().getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (AudioListener listener : audioListeners) {
                            listener.onPrepared(playAudioEntity);
                        }
                    }
                });
            }
        });
        mAudioPlayer.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                IdolApplication.getInstance().getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (AudioListener listener : audioListeners) {
                            listener.OnError();
                        }
                    }
                });
                // Returning false reports the error as unhandled, which makes the player also fire
                // its completion callback, so listeners may get OnError and then OnCompletion.
                playStatus = STOP;
                return false;
            }
        });
        mAudioPlayer.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                IdolApplication.getInstance().getUIHandler().post(new Runnable() {
                    @Override
                    public void run() {
                        for (AudioListener listener : audioListeners) {
                            listener.OnCompletion();
                        }
                    }
                });
                playStatus = STOP;
            }
        });
    }

    /**
     * playStatus becomes PLAYING even when there is no player yet.
     */
    public void star() {
        if (mAudioPlayer != null) {
            mAudioPlayer.start();
        }
        playStatus = PLAYING;
    }

    /**
     * Releases the player whether or not it was playing; setAudioUrl relies on this to free the
     * previous one.
     */
    public void stop() {
        if (mAudioPlayer != null) {
            if (mAudioPlayer.isPlaying()) {
                mAudioPlayer.stop();
            }
            mAudioPlayer.release();
        }
        playStatus = STOP;
    }

    public void pause() {
        if (mAudioPlayer != null && mAudioPlayer.isPlaying()) {
            mAudioPlayer.pause();
        }
        playStatus = PAUSE;
    }

    /**
     * These three query the current player directly, so setAudioUrl must have run first.
     */
    public boolean isPlaying() {
        return mAudioPlayer.isPlaying();
    }

    public long getCurrentPosition() {
        return mAudioPlayer.getCurrentPosition();
    }

    public long getDuration() {
        return mAudioPlayer.getDuration();
    }

    public int getPlayStatus() {
        return playStatus;
    }

    /**
     * Null listeners are ignored; a listener added twice is kept twice and called twice for each
     * event.
     */
    public void addAudioListener(AudioListener audioListener) {
        if (audioListeners != null && audioListener != null) {
            audioListeners.add(audioListener);
        }
    }

    public void removeAudioListener(AudioListener audioListener) {
        if (audioListeners != null && audioListener != null) {
            audioListeners.remove(audioListener);
        }
    }
}
