/*
 * When playback ends, rewinds to the start and either replays at once if the policy's autoReplay
 * is set, or stays at position 0 with the play button shown.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;
import android.view.View;

class VideoCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPreparedListener parent;

    VideoCompletionListener(VideoPreparedListener parent) {
        this.parent = parent;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (parent.view.policy.autoReplay) {
            parent.view.videoView.seekTo(0);
            parent.view.videoView.start();
        }else{
            parent.view.videoView.seekTo(0);
            parent.view.playButton.setVisibility(View.VISIBLE);
        }
    }
}
