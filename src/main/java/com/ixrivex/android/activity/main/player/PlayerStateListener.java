package com.ixrivex.android.activity.main.player;

/**
 * Hears every play state of a feed player before its controller updates its own views.
 * States: -1 error, 0 idle, 1 preparing, 2 prepared, 3 playing, 4 paused, 5 buffering while
 * playing, 6 buffering while paused, 7 completed.
 */
public interface PlayerStateListener {

    void onPlayStateChanged(int playState);
}
