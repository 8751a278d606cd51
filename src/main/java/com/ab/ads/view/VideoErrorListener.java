/*
 * Error listener set by startVideo that only logs the error code; returning false reports the
 * error as not handled to the caller.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;

import com.ab.ads.utils.Logger2;

class VideoErrorListener implements MediaPlayer.OnErrorListener {
    final NativeVideoView view;

    VideoErrorListener(NativeVideoView view) {
        this.view = view;
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        Logger2.warnTagged("[cwww][ADVideoView]","OnError, i=" + what,false);
        return false;
    }
}
