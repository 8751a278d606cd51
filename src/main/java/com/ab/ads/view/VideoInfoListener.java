/*
 * Info listener installed once the video is prepared. On info code 3, it posts the cover-hiding
 * task, hides the buffer view and stops the loading animation. When progress is enabled or no
 * policy exists, it then starts a 100 ms progress loop on a new Handler.
 */
package com.ab.ads.view;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

class VideoInfoListener implements MediaPlayer.OnInfoListener {
    final VideoPreparedListener parent;

    VideoInfoListener(VideoPreparedListener parent) {
        this.parent = parent;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what == 3) {
            parent.view.getHandler().post(new HideCoverTask(this));
            parent.view.bufferView.setVisibility(View.GONE);
            parent.loadingAnimation.stop();
            if(parent.view.policy != null){
                if(parent.view.policy.progressViewEnable){
                    int duration = mediaPlayer.getDuration();
                    // The no-argument Handler binds to the calling thread's Looper, so this
                    // callback must run on a thread that has one.
                    Handler progressHandler = new Handler();
                    progressHandler.post(new ProgressUpdater(this, mediaPlayer, duration, progressHandler));
                }
            }else{
                // With no policy, progress is always tracked, through FallbackProgressUpdater.
                int duration = mediaPlayer.getDuration();
                Handler progressHandler = new Handler();
                progressHandler.post(new FallbackProgressUpdater(this, mediaPlayer, duration, progressHandler));
            }
        }
        return false;
    }
}
